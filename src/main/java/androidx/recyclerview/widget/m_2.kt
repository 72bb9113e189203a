package androidx.recyclerview.widget

/** The PDF reader's page snapper: a fling or drag stops on one whole page. */
class m_2 : PagerSnapHelper()
