// Stand-in for Google's native ad templates, which show an AdMob native ad; not rebuilt here.

package com.google.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
