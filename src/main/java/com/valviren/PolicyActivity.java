/*
 * One boolean extra picks both the title and the body resource, so the two always belong to the
 * same document. Without the extra, the default true shows the privacy policy.
 */
package com.valviren;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the privacy policy (extra "policy" true) or the user agreement (false).
 */
public class PolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        boolean isPolicy = getIntent().getBooleanExtra("policy", true);
        setTitle(isPolicy ? R.string.privacy_policy : R.string.user_agreement);
        TextView policyText = findViewById(R.id.policy_text);
        policyText.setText(isPolicy ? R.string.privacy_policy_text : R.string.user_agreement_text);
    }
}
