/* Stand-in for HMS ads' reward that a watched rewarded video gives. */
package com.huawei.hms.ads.reward;

public class Reward {
}
