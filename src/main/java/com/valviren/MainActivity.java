/*
 * Shows a privacy consent screen before the React Native activity. On first launch the two
 * bracketed titles in the text become red links that open PolicyActivity; agreeing stores
 * isFirstLogin=false in the "MainActivity" preferences and starts MyRNActive, while cancelling
 * just closes. On later launches it finishes at once and starts MyRNActive, so the consent screen
 * keeps appearing until the user agrees once.
 */
package com.valviren;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends Activity {
    private Button agreeBtn;
    private Button cancelBtn;
    private TextView privacyModal;
    private Boolean isFirstLogin;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacymodal);
        privacyModal = findViewById(R.id.tv_1);
        agreeBtn = findViewById(R.id.btn_agree);
        cancelBtn = findViewById(R.id.btn_cancel);
        StringBuffer texts = new StringBuffer();
        texts.append(" 感谢您使用CrownCAD。\n");
        texts.append(" CrownCAD非常重视您的个人信息保护。\n");
        texts.append(" 请充分阅读并理解《隐私政策》和《用户协议》，点击同意按钮代表您已经同意前述协议。");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(texts.toString());

        //隐私政策
        int policyStart = spannableString.toString().indexOf("《隐私政策》");
        // The length 6 covers the four title characters plus both corner brackets; if the text no
        // longer contains the title, indexOf gives -1 and setSpan throws, so the strings and these
        // lengths must change together.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), policyStart, policyStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches to the ClickableSpan; without it the titles
        // would be coloured but not react.
        privacyModal.setMovementMethod(LinkMovementMethod.getInstance());//开启响应链接
        spannableString.setSpan(new TextClick(true), policyStart, policyStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //用户协议
        int agreementStart = spannableString.toString().indexOf("《用户协议》");
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), agreementStart, agreementStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyModal.setMovementMethod(LinkMovementMethod.getInstance());//开启响应链接
        spannableString.setSpan(new TextClick(false), agreementStart, agreementStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyModal.setText(spannableString);

        sharedPreferences = getSharedPreferences("MainActivity", MODE_PRIVATE);
        // Defaults to true, so a fresh install or cleared app data shows the consent buttons.
        isFirstLogin = sharedPreferences.getBoolean("isFirstLogin", true);

        if (isFirstLogin) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            agreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isFirstLogin", false);
                    // apply writes to disk in the background but updates the in-memory value
                    // immediately, so a later read in this process already sees false.
                    editor.apply();
                    finish();
                    Intent intent = new Intent(MainActivity.this, MyRNActive.class);
                    startActivity(intent);
                }
            });
        } else {
            finish();

            startActivity(new Intent(this, MyRNActive.class));
        }
    }


    /**
     * Clickable span that opens PolicyActivity with the boolean extra "policy": true when the
     * privacy policy title was tapped, false for the user agreement.
     */
    private class TextClick extends ClickableSpan {
        private Boolean isPolicy;

        TextClick(Boolean isPolicyClick) {
            isPolicy = isPolicyClick;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainActivity.this, PolicyActivity.class);
            // 传值
            intent.putExtra("policy", isPolicy);
            // 开启
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // No link styling; the colour comes from the ForegroundColorSpan
        }
    }


}
