/*
 * Holds one row of a permit listing: ids and codes as long values, descriptions and codes as
 * Strings, and dates held as Strings. There is no behaviour beyond setters and getters that store
 * and return values unchanged. A string never set therefore reads back as null and a number never
 * set reads back as 0. Unlike CenOpePtccHcoPermTrabajoData, no getter here maps null or "null" to
 * "".
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpePtccListadoData
{
    /**
     * Numeric fields start at 0 and string fields at null; nothing in this class replaces a null
     * with "".
     */
    private long lIdPermTrabajo = 0;
    private String sCodPermTrabajo = null;
    private String sNumOt = null;
    /**
     * These are independent stored counts; no code here derives them from sNumOt or from each
     * other.
     */
    private long lTotalOts = 0;
    private long lNumTarjetas = 0;
    private long lCodInstalacion = 0;
    private String sDesInstalacion = null;
    private long lCodElemento = 0;
    private String sDesElemento = null;
    private long lCodEstado = 0;
    private String sDesEstado = null;
    private String sCodArea = null;
    private String sDesArea = null;
    /**
     * Dates are plain Strings, so nothing is parsed or checked on set, and getFecSol returns
     * exactly the text stored.
     */
    private String sFecSol = null;
    private String sCodEjecutor = null;
    private String sDesEjecutor = null;
    private long lIdTipoDescargo = 0;
    private String sDesTipoDescargo = null;
    private String sItemElemento = null;
    private String sOtInterface = null;
    /**
     * A plain long defaulting to 0, stored and returned unchanged, with no boxing and no null
     * case.
     */
    private long optimistLock = 0;
    private String alcance = null;
    private String sFecEje = null;
    private String sDesc = null;

    public void CenOpePtccListadoData()
    {
    }

    public void setIdPermTrabajo( long _l )
    {
        lIdPermTrabajo = _l;
    }

    public void setCodPermTrabajo( String _s )
    {
        sCodPermTrabajo = _s;
    }

    public void setNumOt( String _s )
    {
        sNumOt = _s;
    }

    public void setTotalOts( long _l )
    {
        lTotalOts = _l;
    }

    public void setNumTarjetas( long _l )
    {
        lNumTarjetas = _l;
    }

    public void setCodInstalacion( long _l )
    {
        lCodInstalacion = _l;
    }

    public void setDesInstalacion( String _s )
    {
        sDesInstalacion = _s;
    }

    public void setCodElemento( long _l )
    {
        lCodElemento = _l;
    }

    public void setDesElemento( String _s )
    {
        sDesElemento = _s;
    }

    public void setCodEstado( long _l )
    {
        lCodEstado = _l;
    }

    public void setDesEstado( String _s )
    {
        sDesEstado = _s;
    }

    public void setCodArea( String _s )
    {
        sCodArea = _s;
    }

    public void setDesArea( String _s )
    {
        sDesArea = _s;
    }

    public void setFecSol( String _s )
    {
        sFecSol = _s;
    }

    public void setFecEje( String _s )
    {
        sFecEje = _s;
    }

    public void setCodEjecutor( String _s )
    {
        sCodEjecutor = _s;
    }

    public void setDesEjecutor( String _s )
    {
        sDesEjecutor = _s;
    }

    public void setIdTipoDescargo( long _l )
    {
        lIdTipoDescargo = _l;
    }

    public void setDesTipoDescargo( String _s )
    {
        sDesTipoDescargo = _s;
    }

    public void setDesc( String _s )
    {
        sDesc = _s;
    }

    public void setItemElemento( String _s )
    {
        sItemElemento = _s;
    }

    public void setOtInterface( String _s )
    {
        sOtInterface = _s;
    }

    public void setOptimistLock( long _optimistLock )
    {
        optimistLock = _optimistLock;
    }

    public long getOptimistLock( )
    {
        return optimistLock;
    }

    public String getAlcance()
    {
        return this.alcance;
    }

    public void setAlcance(String _alcance)
    {
        this.alcance = _alcance;
    }

    public long getIdPermTrabajo()
    {
        return lIdPermTrabajo;
    }

    /**
     * Returns null when setCodPermTrabajo was never called, so code that formats the listing must
     * handle null itself.
     */
    public String getCodPermTrabajo()
    {
        return sCodPermTrabajo;
    }

    public String getNumOt()
    {
        return sNumOt;
    }

    public long getTotalOts()
    {
        return lTotalOts;
    }

    public long getNumTarjetas()
    {
        return lNumTarjetas;
    }

    public long getCodInstalacion()
    {
        return lCodInstalacion;
    }

    public String getDesInstalacion()
    {
        return sDesInstalacion;
    }

    public long getCodElemento()
    {
        return lCodElemento;
    }

    public String getDesElemento()
    {
        return sDesElemento;
    }

    public long getCodEstado()
    {
        return lCodEstado;
    }

    public String getDesEstado()
    {
        return sDesEstado;
    }

    public String getCodArea()
    {
        return sCodArea;
    }

    public String getDesArea()
    {
        return sDesArea;
    }

    public String getFecSol()
    {
        return sFecSol;
    }

    public String getFecEje()
    {
        return sFecEje;
    }

    public String getCodEjecutor()
    {
        return sCodEjecutor;
    }

    public String getDesEjecutor()
    {
        return sDesEjecutor;
    }

    public long getIdTipoDescargo()
    {
        return lIdTipoDescargo;
    }

    public String getDesTipoDescargo()
    {
        return sDesTipoDescargo;
    }

    public String getDesc()
    {
        return sDesc;
    }

    /**
     * Returns the stored text as is, so the literal text "null" comes back as "null" rather than
     * "".
     */
    public String getItemElemento()
    {
        return sItemElemento;
    }

    public String getOtInterface()
    {
        return sOtInterface;
    }
}
