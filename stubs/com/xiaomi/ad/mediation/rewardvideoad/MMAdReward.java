// Stand-in for the mediation ad SDK's reward (ad service, not available here).
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
