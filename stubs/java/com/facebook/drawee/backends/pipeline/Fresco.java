// Stand-in for Fresco's entry point (com.facebook.drawee.backends.pipeline.Fresco), whose native pipeline cannot run under Robolectric: hands out controller builders; images load through Glide 3, so nothing needs initialising.
package com.facebook.drawee.backends.pipeline;

public class Fresco {
    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
