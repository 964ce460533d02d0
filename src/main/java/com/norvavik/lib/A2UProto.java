package com.norvavik.lib;

import com.fineboost.utils.JsonUtils;

/**************************************************************************
 *                         * Android 与 Unity 通信协议
 *************************************************************************/
public class A2UProto {
    // 操作方法
    public String OpMethod = "";
    // 参数
    public String Param = "";
    // 错误码
    public int Code = 0;
    // Json类型（序列化对象的类名）
    public String JsonType = "";
    // 序列化字符串（发送到Unity的内容）
    public String Json = "";

    public int getCode() {
        return this.Code;
    }

    public String getJson() {
        return this.Json;
    }

    public String getJsonType() {
        return this.JsonType;
    }

    public String getOpMethod() {
        return this.OpMethod;
    }

    public String getParam() {
        return this.Param;
    }

    public void setCode(int code) {
        this.Code = code;
    }

    public void setJson(String json) {
        this.Json = json;
    }

    /**
     * Records the simple class name first, then the serialized form. A null data throws before either
     * field changes, and an anonymous class gives an empty JsonType.
     */
    public <T> void setJsonClass(T data) {
        this.JsonType = data.getClass().getSimpleName();
        try {
            // If serialization throws, JsonType already holds the new name while Json keeps its
            // previous value, which is empty by default.
            this.Json = JsonUtils.toJSON(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setJsonType(String jsonType) {
        this.JsonType = jsonType;
    }

    public void setOpMethod(String opMethod) {
        this.OpMethod = opMethod;
    }

    public void setParam(String param) {
        this.Param = param;
    }
}
