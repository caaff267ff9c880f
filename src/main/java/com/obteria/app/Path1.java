/*
 * Menu screen with three buttons: video opens Path12, settings opens Path0, and exit finishes this
 * activity. onCreate applies the shared font after binding.
 */
package com.obteria.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class Path1 extends AppCompatActivity {

    @BindView(R.id.text) TextView text;
    @BindView(R.id.videoBtn) Button videoBtn;
    @BindView(R.id.settingsBtn) Button settingsBtn;
    @BindView(R.id.exitBtn) Button exitBtn;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.path1);
        ButterKnife.bind(this);


        Helper h = new Helper(this);
        h.font(text);
        h.font(videoBtn);
        h.font(settingsBtn);
        h.font(exitBtn);

    }

    /**
     * One handler serves all three ids and is wired by Path1_ViewBinding. An id not matched by the
     * switch does nothing.
     */
    @OnClick({R.id.videoBtn, R.id.settingsBtn, R.id.exitBtn}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.videoBtn:
                Intent i = new Intent(Path1.this, Path12.class);
                startActivity(i);
                break;
            case R.id.settingsBtn:
                Intent ii = new Intent(Path1.this, Path0.class);
                startActivity(ii);
                break;
            case R.id.exitBtn:
                // finish closes only this activity; any activity below it in the back stack
                // remains.
                finish();
                break;
        }
    }
}
