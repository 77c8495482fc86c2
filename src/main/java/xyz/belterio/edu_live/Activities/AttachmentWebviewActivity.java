/*
 * Shows one attachment: the web view of activity_attachment_webview loads the address that
 * AttachmentAdapter passes under "url", and links opened from it stay in the same view.
 */
package xyz.belterio.edu_live.Activities;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import xyz.belterio.edu_live.databinding.ActivityAttachmentWebviewBinding;

public class AttachmentWebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAttachmentWebviewBinding binding = ActivityAttachmentWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
