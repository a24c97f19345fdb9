/*
 * Shows the records under the "Book" node of the Firebase Realtime Database as a horizontal list
 * of book covers. onCreateView sets up the RecyclerView and attaches a value listener. Each update
 * rebuilds listbook from the snapshot's children and hands it to a new Adapterbook. onDestroyView
 * detaches the listener, so updates stop once the view is gone.
 */
package com.apps.resaltsada.proapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class BlankFragment extends Fragment {
RecyclerView rebookf;
List<itembook> listbook;
FirebaseDatabase firebaseDatabase;
DatabaseReference databaseReference;
ValueEventListener booksListener;
    public BlankFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view= inflater.inflate(R.layout.fragment_blank, container, false);
        rebookf=view.findViewById(R.id.recbookf);
        // The layout animation runs when the RecyclerView lays out its children, so it shows as
        // the first batch of books appears.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_anmation);
        rebookf.setLayoutAnimation(controller);
        // The list is horizontal and not reversed, so the first child under "Book" appears first.
        LinearLayoutManager manager=new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        rebookf.setLayoutManager(manager);
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();
        listbook = new ArrayList<>();
        // The listener fires once with the current data, then again after every change under
        // "Book", until onDestroyView removes it.
        booksListener = databaseReference.child("Book").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The list is cleared before it is refilled, so each update shows exactly the
                // current children instead of adding them onto the previous ones.
                listbook.clear();
                for(DataSnapshot item : snapshot.getChildren())
                {
                    // Firebase maps each child's fields onto an itembook through its no-argument
                    // constructor and matching properties; a child with no value yields null,
                    // which is still added.
                    itembook itembook = item.getValue(itembook.class);
                    listbook.add(itembook);
                }
                // A new adapter is built on every update over the same list instance.
                Adapterbook adapterbook = new Adapterbook(getActivity(),listbook);
                rebookf.setAdapter(adapterbook);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed from the same "Book" path it was added on; a different path
        // would leave it attached and still firing.
        databaseReference.child("Book").removeEventListener(booksListener);
    }
}
