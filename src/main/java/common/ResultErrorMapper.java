package common;

import app.vision.ErrorMsgMapper;

/**
 * ErrorMsgMapper under the name ApiCallback calls it: the result-code mapping is ErrorMsgMapper's
 * own toErrorMsg, inherited.
 */
public abstract class ResultErrorMapper extends ErrorMsgMapper {
}
