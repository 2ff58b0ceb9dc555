/*
 * Holds a response envelope of an integer code, a message and a list of DataBean records, each a
 * flat set of String fields plus one int View, with plain getters and setters and no logic.
 * Nothing is checked or copied: setData keeps the caller's list reference and getData returns that
 * same reference, so a change made through either side is seen by both.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.bean;

import java.util.List;

public class HomePageBean {

    /**
     * Reads 0 until setCode runs, so a 0 here looks the same whether the code was never set or was
     * set to 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; nothing here substitutes an empty list, so callers must check
     * for null before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be created without an outer HomePageBean. Every field except
     * View is a String, so a value such as Total is text that the caller must parse, and parsing
     * fails on null or non-numeric input.
     */
    public static class DataBean {

        private String ContId;
        private String Title;
        private String CreatedTime;
        private String Url;
        private String Source;
        private String Autor;
        private String Summary;
        private String Total;
        private String Content;
        private String thumb;
        private String jj;
        private String CatId;
        private String thumb2;
        /**
         * The only numeric field; it reads 0 when never set, and 0 cannot be told apart from a
         * real count of zero.
         */
        private int View;

        public String getContId() {
            return ContId;
        }

        public void setContId(String ContId) {
            this.ContId = ContId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getAutor() {
            return Autor;
        }

        public void setAutor(String Autor) {
            this.Autor = Autor;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String Total) {
            this.Total = Total;
        }

        public String getJj() {
            return jj;
        }

        public void setJj(String jj) {
            this.jj = jj;
        }

        public String getContent() {
            return Content;
        }

        /**
         * The parameter is lowercase, so the bare assignment reaches the field Content; if the
         * parameter were renamed to Content, this line would assign the parameter to itself and
         * leave the field unchanged.
         */
        public void setContent(String content) {
            Content = content;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getThumb2() {
            return thumb2;
        }

        public void setThumb2(String thumb2) {
            this.thumb2 = thumb2;
        }

        public int getView() {
            return View;
        }

        public void setView(int View) {
            this.View = View;
        }

        public String getCatId() {
            return CatId;
        }

        public void setCatId(String CatId) {
            this.CatId = CatId;
        }
    }
}
