// Stand-in for the PrettyDialog library: a plain dialog with an icon, title, message and buttons.
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
