/*
 * Shows contact details with two link buttons and two copy icons. onCreateView inflates the
 * layout, binds the buttons, icons and text views, and hands each click to a private method. The
 * link buttons open a fixed web address through an ACTION_VIEW intent. The copy icons put the
 * current text of the matching text view on the system clipboard and confirm with a toast.
 */
package xyz.belterio.edu_live.Fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import xyz.belterio.edu_live.R;

public class ContactUsFragment extends Fragment {
    /**
     * These fixed addresses are opened by the link buttons, and the intent goes to whichever app
     * on the device handles the address.
     */
    private static final String YOUTUBE_CHANNEL_URL = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
    private static final String FACEBOOK_PAGE_URL = "https://www.facebook.com/example.page";

    Button facebookBtn;
    Button youtubeBtn;

    ImageView phoneNumberCopyIV;
    ImageView emailCopyIV;

    TextView phoneNumberTV;
    TextView emailTV;

    public ContactUsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);

        facebookBtn = view.findViewById(R.id.facebook_btn_contact_pg);
        youtubeBtn = view.findViewById(R.id.youtube_btn_contact_pg);
        phoneNumberCopyIV = view.findViewById(R.id.phone_number_copy_contact_pg);
        emailCopyIV = view.findViewById(R.id.email_copy_contact_pg);
        phoneNumberTV = view.findViewById(R.id.phone_number_tv_contact_pg);
        emailTV = view.findViewById(R.id.email_tv_contact_pg);

        facebookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookBtnClicked();
            }
        });

        youtubeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                youtubeBtnClicked();
            }
        });

        phoneNumberCopyIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyPhoneNumberToClipboard();
            }
        });

        emailCopyIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyEmailToClipboard();
            }
        });


        return view;
    }

    /**
     * Builds a view intent for the page address and starts it from this fragment;
     * youtubeBtnClicked does the same with the channel address.
     */
    private void facebookBtnClicked(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_PAGE_URL));
        startActivity(browserIntent);
    }

    private void youtubeBtnClicked(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(YOUTUBE_CHANNEL_URL));
        startActivity(browserIntent);
    }

    /**
     * Copies what the phone text view shows at click time rather than a constant, so changing that
     * view's text changes what is copied; the clip label only names the content.
     */
    private void copyPhoneNumberToClipboard(){
        ClipboardManager cm = (ClipboardManager)getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Phone Number",phoneNumberTV.getText()));
        Toast.makeText(getContext(),"Phone number copied to Clipboard",Toast.LENGTH_LONG).show();
    }

    /**
     * Takes the same steps as the phone copy, using the email text view with its own label and
     * toast.
     */
    private void copyEmailToClipboard(){
        ClipboardManager cm = (ClipboardManager)getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Email",emailTV.getText()));
        Toast.makeText(getContext(),"Email copied to Clipboard",Toast.LENGTH_LONG).show();
    }
}
