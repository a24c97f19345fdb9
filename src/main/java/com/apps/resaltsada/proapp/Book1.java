/*
 * Shows a full-screen, scrollable list of 101 entries, an introduction followed by chapters
 * numbered 1 to 100, together with a banner ad. All the work happens in onCreate, which sets up
 * the window, starts the ad request, prepares the RecyclerView, fills listb1 with heading and body
 * pairs and then hands that list to Adapterbook1. The order of these steps matters: window flags
 * come before the content view, the content view comes before any view lookup, and the list is
 * fully built before the adapter is attached. Firebase handles are also obtained here and kept in
 * fields next to the list.
 */
package com.apps.resaltsada.proapp;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * One screen with no user actions of its own in this class; everything it shows is decided once,
 * when the activity is created.
 */
public class Book1 extends AppCompatActivity {


    /**
     * Package-visible fields, all null until onCreate assigns them, so nothing should read them
     * before the activity is created.
     */
    FirebaseDatabase       firebaseDatabase;
    /**
     * Set from the database instance in onCreate, with no path given.
     */
    DatabaseReference      databaseReference;
    /**
     * Holds the entries in display order: index 0 is the introduction and index n is chapter n.
     * The same list object is passed to the adapter.
     */
    List<item_title2>      listb1;
    /**
     * The list view found in activity_book1, which needs a layout manager and an adapter before it
     * shows any rows.
     */
    RecyclerView re2;

    /**
     * Runs once for each new instance of the activity, and builds the whole screen in one pass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because AppCompatActivity sets up its window and delegate here. The
        // framework throws if an activity's onCreate does not call through to super.
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added. Calling this after
        // setContentView throws, so it stays ahead of that call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With setFlags(flags, mask), only the bits named in the mask change, so passing
        // FLAG_FULLSCREEN for both turns that one flag on and leaves the others as they were. The
        // result hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflates the layout. Every findViewById below depends on this, and each would return
        // null if it ran earlier.
        setContentView(R.layout.activity_book1);

        //////////////////////Add Banner//////
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        // The layout must contain a view with this id that is an AdView. A missing id gives null,
        // and loadAd would then throw; a view of another type fails the generic cast.
        AdView adView =findViewById(R.id.book1);
        // A default request with no extras or targeting added.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so onCreate carries on without waiting and the banner fills in
        // whenever the ad arrives.
        adView.loadAd(adRequest);

        // Both this id and the ad's id must be in activity_book1, the layout set above.
        re2 =findViewById(R.id.reee);
        // Without a layout manager, a RecyclerView lays out no children. LinearLayoutManager's
        // default is a single vertical column, one row per entry.
        re2.setLayoutManager(new LinearLayoutManager(this));
        // The animation resource is loaded here by its name as it stands, layout_anmation.
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(getApplicationContext(),R.anim.layout_anmation);
        // The layout animation plays when the children are first laid out. Setting it before the
        // adapter is attached at the end of onCreate lets the initial rows animate in.
        re2.setLayoutAnimation(layoutAnimationController);


        // Returns the shared database object for the default Firebase app.
        firebaseDatabase=FirebaseDatabase.getInstance();
        // A reference with no path points at the root of the database.
        databaseReference =firebaseDatabase.getReference();
        // Starts empty and is filled in order by the calls below, so the order of the add calls is
        // the order of the rows.
        listb1 =new ArrayList<>();

        // The introduction entry, at position 0. Its heading is a fixed literal and its body is
        // read from a string resource, as with every entry that follows.
        listb1.add(new item_title2("التعريف بالكتاب:",getResources().getString(R.string.m)));

        // Each chapter entry pairs a numbered Arabic heading with the body from the matching
        // resource. For example, position 5 holds the heading starting "5-" and the text of
        // R.string.t5. getString throws Resources.NotFoundException if an id has no string.
        listb1.add(new item_title2("1- ارقد على فراش الموت",getResources().getString(R.string.t1)));

        listb1.add(new item_title2("2- ابق جائعاً",getResources().getString(R.string.t2)));

        listb1.add(new item_title2("3- تبن أكذوبة وصدقها",getResources().getString(R.string.t3)));

        listb1.add(new item_title2("4- صوب عينيك نحو الجائزة",getResources().getString(R.string.t4)));

        listb1.add(new item_title2("5- تعلم المعرفة وقت السلم",getResources().getString(R.string.t5)));

        listb1.add(new item_title2("6- عش حياتك ببساطة",getResources().getString(R.string.t6)));

        listb1.add(new item_title2("7- ابحث عن الذهب المفقود",getResources().getString(R.string.t7)));

        listb1.add(new item_title2("8- اضغط على كل أزرارك",getResources().getString(R.string.t8)));

        listb1.add(new item_title2("9- أكتب سجلاً للأحداث الماضية",getResources().getString(R.string.t9)));

        listb1.add(new item_title2("10- رحب بما هو غير متوقع",getResources().getString(R.string.t10)));

        listb1.add(new item_title2("11- إبحث عن مفتاحك العمومي",getResources().getString(R.string.t11)));

        listb1.add(new item_title2("12- ضع مكتبتك على عجلات",getResources().getString(R.string.t12)));

        listb1.add(new item_title2("13- خطط لعملك بدقة",getResources().getString(R.string.t13)));

        listb1.add(new item_title2("14- اجعل أفكارك تثب",getResources().getString(R.string.t14)));

        listb1.add(new item_title2("15- اشعل الديناميت الكسلان",getResources().getString(R.string.t15)));

        listb1.add(new item_title2("16- اختر القلة السعيدة",getResources().getString(R.string.t16)));

        listb1.add(new item_title2("17- تعلم أن تلعب دوراً",getResources().getString(R.string.t17)));

        listb1.add(new item_title2("18- لا تفعل شيئا بل إجلس هناك",getResources().getString(R.string.t18)));

        listb1.add(new item_title2("19-استخدم كيماويات المخ",getResources().getString(R.string.t19)));

        listb1.add(new item_title2("20- دع المدرسة الثانوية نهائياً",getResources().getString(R.string.t20)));

        listb1.add(new item_title2("21- تعلم أن تفقد هدوءك",getResources().getString(R.string.t21)));

        listb1.add(new item_title2("22- تخلص من تلفازك",getResources().getString(R.string.t22)));

        listb1.add(new item_title2("23- اخرج من قفص الروح",getResources().getString(R.string.t23)));

        listb1.add(new item_title2("24- مارس ألعابك",getResources().getString(R.string.t24)));

        listb1.add(new item_title2("25- ابحث عن اينشتاين الذي بداخلك",getResources().getString(R.string.t25)));

        listb1.add(new item_title2("26- سارع إلى ما تخشاه",getResources().getString(R.string.t26)));

        listb1.add(new item_title2("27- ليكن لك أسلوب في بناء علاقات",getResources().getString(R.string.t27)));

        listb1.add(new item_title2("28- جرب الاستماع التفاعلى",getResources().getString(R.string.t28)));

        listb1.add(new item_title2("29- استغل قوة إرادتك",getResources().getString(R.string.t29)));

        listb1.add(new item_title2("30- مارس طقوسك البسيطة",getResources().getString(R.string.t30)));

        listb1.add(new item_title2("31- ابحث عن مكان تأتي منه",getResources().getString(R.string.t31)));

        listb1.add(new item_title2("32- اتبع ذاتك",getResources().getString(R.string.t32)));

        listb1.add(new item_title2("33- حول نفسك إلى وسيلة لمعالجة الكلمات",getResources().getString(R.string.t33)));

        listb1.add(new item_title2("34- اعمل على برمجة ما لديك من جهاز ذاتي كأنه كمبيوتر",getResources().getString(R.string.t34)));

        listb1.add(new item_title2("35-افتح حاضرك",getResources().getString(R.string.t35)));

        listb1.add(new item_title2("36-كن مخبراً جيداً",getResources().getString(R.string.t36)));

        listb1.add(new item_title2("37- اصنع تحولاً في العلاقات",getResources().getString(R.string.t37)));

        listb1.add(new item_title2("38- تعلم أن تأتي من الخلف",getResources().getString(R.string.t38)));

        listb1.add(new item_title2("39- تعال لتنتقد نفسك",getResources().getString(R.string.t39)));

        listb1.add(new item_title2("40- ابحث عن هدفك لروحك",getResources().getString(R.string.t40)));

        listb1.add(new item_title2("41- استيقظ على الجانب السليم",getResources().getString(R.string.t41)));

        listb1.add(new item_title2("42- دع المخ كله يلعب",getResources().getString(R.string.t42)));

        listb1.add(new item_title2("43- دع نجومك تضئ",getResources().getString(R.string.t43)));

        listb1.add(new item_title2("44-ما عليك إلا أن تخترع كل شئ",getResources().getString(R.string.t44)));

        listb1.add(new item_title2("45- تعامل مع الأمور بمنطق اللعب",getResources().getString(R.string.t45)));

        listb1.add(new item_title2("46-اكتشف الاسترخاء الفعال",getResources().getString(R.string.t46)));

        listb1.add(new item_title2("47- إجعل يومك رائعة من الروائع",getResources().getString(R.string.t47)));

        listb1.add(new item_title2("48- استمتع بمشاكلك",getResources().getString(R.string.t48)));

        listb1.add(new item_title2("49- ذكر عقلك",getResources().getString(R.string.t49)));

        listb1.add(new item_title2("50- اهتم بالأهداف الصغيرة",getResources().getString(R.string.t50)));

        listb1.add(new item_title2("51- إعلن لنفسك باستمرار",getResources().getString(R.string.t51)));

        listb1.add(new item_title2("52- فكر خارج الصندوق",getResources().getString(R.string.t52)));

        listb1.add(new item_title2("53-استمر في التفكير .. استمر في التفكير",getResources().getString(R.string.t53)));

        listb1.add(new item_title2("54-جادل",getResources().getString(R.string.t54)));

        listb1.add(new item_title2("55- استفد من المشاكل",getResources().getString(R.string.t55)));

        listb1.add(new item_title2("56-اقتحم عقلك",getResources().getString(R.string.t56)));

        listb1.add(new item_title2("57- غير صوتك دائماً",getResources().getString(R.string.t57)));

        listb1.add(new item_title2("58- اعتنق الحد الجديد",getResources().getString(R.string.t58)));

        listb1.add(new item_title2("59-طور عاداتك القديمة",getResources().getString(R.string.t59)));

        listb1.add(new item_title2("60-ارسم رائعتك اليوم",getResources().getString(R.string.t60)));

        listb1.add(new item_title2("61-اسبح أشواطاً تحت الماء",getResources().getString(R.string.t61)));

        listb1.add(new item_title2("62- استعن بمدرب جيد",getResources().getString(R.string.t62)));

        listb1.add(new item_title2("63-حاول أن تبيع بيتك",getResources().getString(R.string.t63)));

        listb1.add(new item_title2("64- تحدث مع روحك",getResources().getString(R.string.t64)));

        listb1.add(new item_title2("65-عد بالقمر",getResources().getString(R.string.t65)));

        listb1.add(new item_title2("66- اسعد شخص آخر",getResources().getString(R.string.t66)));

        listb1.add(new item_title2("67- إلعب لعبة الدوائر",getResources().getString(R.string.t67)));

        listb1.add(new item_title2("68-نظم لعبة",getResources().getString(R.string.t68)));

        listb1.add(new item_title2("69- اترك التشاؤم الوراثي",getResources().getString(R.string.t69)));

        listb1.add(new item_title2("70- واجه الشمس",getResources().getString(R.string.t70)));

        listb1.add(new item_title2("71-قم برحلة إلى أعماقك",getResources().getString(R.string.t71)));

        listb1.add(new item_title2("72- ناضل",getResources().getString(R.string.t72)));

        listb1.add(new item_title2("73-استخدم حل الخمسة بالمائة",getResources().getString(R.string.t73)));

        listb1.add(new item_title2("74-افعل شيئاً بأسلوب ردئ",getResources().getString(R.string.t74)));

        listb1.add(new item_title2("75- تخيل",getResources().getString(R.string.t75)));

        listb1.add(new item_title2("76-خذ الأمور ببساطة",getResources().getString(R.string.t76)));



        // The chapters continue from 77 in the same pattern, one add per chapter.
        listb1.add(new item_title2("77- اخدم وزد من ثروتك",getResources().getString(R.string.t77)));

        listb1.add(new item_title2("78-اكتب قائمة بحياتك",getResources().getString(R.string.t78)));

        listb1.add(new item_title2("79-حدد هدفاً قوياً واضحاً",getResources().getString(R.string.t79)));

        listb1.add(new item_title2("80-غير نفسك أولاً",getResources().getString(R.string.t80)));

        listb1.add(new item_title2("81- اطرح حياتك أرضاً",getResources().getString(R.string.t81)));

        listb1.add(new item_title2("82- انظر على لا على إنها سؤال",getResources().getString(R.string.t82)));

        listb1.add(new item_title2("83-اسلك الطريق إلى مكان ما الطريق إلى اللامكان",getResources().getString(R.string.t83)));

        listb1.add(new item_title2("84-صم عن الأخبار",getResources().getString(R.string.t84)));

        listb1.add(new item_title2("85-استبدل القلق بالعمل والتحرك",getResources().getString(R.string.t85)));

        listb1.add(new item_title2("86- التحق بالمفكرين",getResources().getString(R.string.t86)));

        listb1.add(new item_title2("87- استمتع أكثر",getResources().getString(R.string.t87)));

        listb1.add(new item_title2("88- استمر في المشي",getResources().getString(R.string.t88)));

        listb1.add(new item_title2("89- اقرأ مزيداً من الروايات الرومانسية",getResources().getString(R.string.t89)));

        listb1.add(new item_title2("90- اصعد السلم",getResources().getString(R.string.t90)));

        listb1.add(new item_title2("91-استغل نقاط ضعفك",getResources().getString(R.string.t91)));

        listb1.add(new item_title2("92- حاول أن تكون أن المشكلة",getResources().getString(R.string.t92)));

        listb1.add(new item_title2("93-وسع هدفك",getResources().getString(R.string.t93)));

        listb1.add(new item_title2("94-أعط نفسك دروساً في الطيران",getResources().getString(R.string.t94)));

        listb1.add(new item_title2("95-إلق بالمسئولية على رؤيتك",getResources().getString(R.string.t95)));

        listb1.add(new item_title2("96- أسس قاعدة القوة الخاصة بك",getResources().getString(R.string.t96)));

        listb1.add(new item_title2("97- اربط بين الحقيقة والجمال",getResources().getString(R.string.t97)));

        listb1.add(new item_title2("98- اقرأ لنفسك قصة",getResources().getString(R.string.t98)));

        listb1.add(new item_title2("99- امش مع الحب والموت",getResources().getString(R.string.t99)));

        // The last add: the list now holds 101 entries at positions 0 to 100, the introduction
        // plus chapters 1 to 100.
        listb1.add(new item_title2("100-علم نفسك قوة التفكير السلبي",getResources().getString(R.string.t100)));



        // The adapter receives this activity as its context and the completed list. Building it
        // only after every add means it sees all 101 entries from the start.
        Adapterbook1 adapterbook1 =new Adapterbook1(this,listb1);
        // Attaching the adapter last means the RecyclerView asks for its item count and first rows
        // only once the list is complete, so no change notification is needed afterwards.
        re2.setAdapter(adapterbook1);
    }
}
