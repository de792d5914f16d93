/*
 * Holds one notice with an id, title, time and member id; per the sample, the content is an HTML
 * fragment.
 */
package com.ixvafen.jiuxiaobao.bean;

public class NoticeBean {
    /**
     * noticeId : 1
     * title : 公告
     * content : <p><span>LL543645645645<span>fghjgfhjghjsadgsdgsagasjhgfhjsagfsf</span><span>hqwgejhqgwjhgejgsdas</span><span>jhagsjhagsdjhashjd</span></span><br/></p>
     * create_time : 2018-04-23 19:46:43
     * memberId :
     */

    public String noticeId;
    public String title;
    public String content;
    public String create_time;
    public String memberId;
}
