package pl.bralenor.mka.imka.request.cico;

import proto.PreconditionsUtil;

import java.util.List;

/**
 * Course's {@link CourseRequestList} object class used for api requests.
 *
 * @property courseRequestList list of CICO course request
 * @see CicoCourseRequest
 */
public final class CourseRequestList {

    private final List<CicoCourseRequest> courseRequestList;

    /**
     * The list is stored by reference, not copied, so later changes by the caller show through the
     * getter. An empty list is accepted.
     */
    public CourseRequestList(List<CicoCourseRequest> courseRequestList) {
        super();
        PreconditionsUtil.checkNotNullParam(courseRequestList, "courseRequestList");
        this.courseRequestList = courseRequestList;
    }

    public final List<CicoCourseRequest> getCourseRequestList() {
        return this.courseRequestList;
    }
}
