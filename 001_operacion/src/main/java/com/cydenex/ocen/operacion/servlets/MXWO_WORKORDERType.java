package com.cydenex.ocen.operacion.servlets;

/**
 * A work order of the Maximo work order status web service (SOAP client data type): number, site, status, status memo and scheduled start.
 */
public class MXWO_WORKORDERType {
    private MXStringType WONUM;
    private MXStringType SITEID;
    private MXDomainType STATUS;
    private MXStringType NP_STATUSMEMO;
    private MXDateTimeType SCHEDSTART;

    public MXStringType getWONUM() {
        return WONUM;
    }

    public void setWONUM(MXStringType WONUM) {
        this.WONUM = WONUM;
    }

    public MXStringType getSITEID() {
        return SITEID;
    }

    public void setSITEID(MXStringType SITEID) {
        this.SITEID = SITEID;
    }

    public MXDomainType getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(MXDomainType STATUS) {
        this.STATUS = STATUS;
    }

    public MXStringType getNP_STATUSMEMO() {
        return NP_STATUSMEMO;
    }

    public void setNP_STATUSMEMO(MXStringType NP_STATUSMEMO) {
        this.NP_STATUSMEMO = NP_STATUSMEMO;
    }

    public MXDateTimeType getSCHEDSTART() {
        return SCHEDSTART;
    }

    public void setSCHEDSTART(MXDateTimeType SCHEDSTART) {
        this.SCHEDSTART = SCHEDSTART;
    }
}
