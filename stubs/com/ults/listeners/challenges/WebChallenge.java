// Stand-in for the challenge-screen test harness's type, which no registry serves.
package com.ults.listeners.challenges;

import com.ults.listeners.BaseSdkChallenge;

public interface WebChallenge extends BaseSdkChallenge {
    Object getWebView();
}
