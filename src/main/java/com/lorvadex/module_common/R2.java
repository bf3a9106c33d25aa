/*
 * Holds six view ids in the nested class id. Each field copies its R.id field, so every id used in
 * FeedbackActivity's bindings needs a matching entry here.
 */
package com.lorvadex.module_common;

/**
 * Constant view ids for FeedbackActivity's ButterKnife annotations; each equals its R.id value.
 */
public final class R2 {
    public static final class id {
        public static final int et_content = R.id.et_content;
        public static final int iv_back = R.id.iv_back;
        public static final int layout_qq = R.id.layout_qq;
        public static final int tv_commit = R.id.tv_commit;
        public static final int tv_qq = R.id.tv_qq;
        public static final int tv_tip = R.id.tv_tip;
    }
}
