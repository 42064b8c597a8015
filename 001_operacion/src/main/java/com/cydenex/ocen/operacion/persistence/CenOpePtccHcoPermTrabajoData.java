/*
 * Holds a snapshot of one idHcoPermTrabajo row, loaded through CenopePtccHcoPermTrabajo.read and
 * exposed through getters and setters. The loading constructor copies the columns only when the
 * read row has an id above 0, and otherwise leaves Java defaults. Dates are rebuilt as new
 * java.sql.Date or Timestamp objects from their milliseconds, and the special-risk boolean becomes
 * 0 or 1. Every String getter turns both null and the literal text "null" into an empty string,
 * while the setters store exactly what they are given.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

public class CenOpePtccHcoPermTrabajoData
{
    /**
     * Stays 0 when the loading constructor's read returns a row whose id is not above 0.
     */
    private long idHcoPermTrabajo;
    private long   idPermTrabajo;
    private String codPermTrabajo;
    private long   codNodoAsociado;
    private long   codElemento;
    private String itemElemento;
    /**
     * Kept as java.sql.Date while fecHorIni is a Timestamp; both carry milliseconds, and
     * getFecHorSolicitudTs converts this one back to a Timestamp.
     */
    private java.sql.Date fecHorSolicitud;
    private long   idEstado;
    private String codSolicitante;
    private String codArea;
    private String codEjecutor;
    private String desEjecutor;
    private java.sql.Timestamp fecHorIni;
    private long   duracion;
    private boolean indDescargo;
    private long idDeinTiposDesc;
    private boolean indPruebas;
    /**
     * Held as a long although the row supplies a boolean: the loading constructor writes 1 for
     * true and 0 for false.
     */
    private long indRiesgosEsp;
    private String codRiesgoEsp;
    private String alcance;
    private String codUsuAct;
    private java.sql.Date fecHorAct;
    private long optimistLock;
    private String otros;

    /**
     * The loading constructor does not fill this field, so it changes only through
     * setCodAreaSupervisor, and its getter answers "" until then.
     */
    private String codAreaSupervisor;

    private final static String FECHA_NULA = "1900-01-01";
    private final static String DATETIME_NULA = "1900-01-01 00:00:00";

    private final static String _szBundleClassName =
    "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

    /**
     * Leaves numbers at 0, booleans false and references null; the string getters still answer ""
     * because they map null.
     */
    public CenOpePtccHcoPermTrabajoData()
    {    
    }
    
    /**
     * Reads the row through header.getConn() and copies it field by field. A SQLException from the
     * read propagates and the object is not constructed.
     */
    public CenOpePtccHcoPermTrabajoData(CenOpeRqHeaderData header, long lIdHcoPermTrabajo)
    throws SQLException
    {   
        CenopePtccHcoPermTrabajo permDb;
        permDb = new CenopePtccHcoPermTrabajo();
        permDb = CenopePtccHcoPermTrabajo.read(
                 header.getConn(), lIdHcoPermTrabajo);
        // Found-row test: a row with id 0 or below leaves this object entirely at its defaults, so
        // getIdHcoPermTrabajo() > 0 tells whether data was loaded.
        if ( permDb.getIdHcoPermTrabajo() > 0 ){
            setIdHcoPermTrabajo( permDb.getIdHcoPermTrabajo() );
            setIdPermTrabajo( permDb.getIdPermTrabajo() );
            setCodPermTrabajo( permDb.getCodPermTrabajo() );
            setCodNodoAsociado( permDb.getCodNodoAsociado() );
            setCodElemento( permDb.getCodElemento() );
            setItemElemento( permDb.getItemElemento() );
            // Copies into a fresh java.sql.Date from the source's milliseconds instead of sharing
            // the read object; a null source stays null.
            if ( permDb.getFecHorSolicitud() != null )
                fecHorSolicitud= new java.sql.Date( permDb.getFecHorSolicitud().getTime() );                
            else
                fecHorSolicitud= null;
            setIdEstado( permDb.getIdEstado() );
            setCodSolicitante( permDb.getCodSolicitante() );
            setCodArea( permDb.getCodArea() );
            setCodEjecutor( permDb.getCodEjecutor() );  
            setDesEjecutor( permDb.getDesEjecutor() );
            if ( permDb.getFecHorIni() != null )
                fecHorIni= new java.sql.Timestamp( permDb.getFecHorIni().getTime() );                
            else
                fecHorIni= null;
            setDuracion( permDb.getDuracion() );
            if (permDb.getIndDescargo() == false)
                setIndDescargo(false);
            else
                setIndDescargo(true);
            setIdDeinTiposDesc( permDb.getIdDeinTiposDesc() );
            if (permDb.getIndPruebas() == false)
                setIndPruebas(false);
            else
                setIndPruebas(true);
            // Maps the boolean onto the long field, for example true gives indRiesgosEsp 1 and
            // false gives 0.
            if (permDb.getIndRiesgosEsp() == false)
                setIndRiesgosEsp(0L);
            else
                setIndRiesgosEsp(1L);
            setCodRiesgoEsp( permDb.getCodRiesgoEsp() );
            setAlcance( permDb.getAlcance() );
            setCodUsuAct( permDb.getCodUsuAct() );
            // Same copy-or-null handling as fecHorSolicitud, so later changes to the read object
            // do not reach this snapshot.
            if ( permDb.getFecHorAct() != null )
                fecHorAct= new Date( permDb.getFecHorAct().getTime() );                
            else
                fecHorAct= null;                
            setOptimistLock( permDb.getOptimistLock() );
            setOtros( permDb.getOtros() );                             
        }   
    }
       
    public long getIdHcoPermTrabajo()
    {
        return idHcoPermTrabajo;
    }

    public void setIdHcoPermTrabajo(long _idHcoPermTrabajo)
    {
        idHcoPermTrabajo = _idHcoPermTrabajo;
    }
    
    public long getIdPermTrabajo()
    {
        return idPermTrabajo;
    }

    public void setIdPermTrabajo(long _idPermTrabajo)
    {
        idPermTrabajo = _idPermTrabajo;
    }

    /**
     * Treats null and the four-character text "null" alike: both return "". A field set to "null"
     * therefore reads back as "" while the field itself keeps "null".
     */
    public String getCodPermTrabajo()
    {
        if ( codPermTrabajo==null )
            return "";
        else if ( codPermTrabajo.compareTo("null")==0 )
                   return "";
             else
                   return codPermTrabajo;
    }

    public void setCodPermTrabajo(String _codPermTrabajo)
    {
        codPermTrabajo = _codPermTrabajo;
    }

    public long getCodNodoAsociado()
    {
        return codNodoAsociado;
    }

    public void setCodNodoAsociado(long _codNodoAsociado)
    {
        codNodoAsociado = _codNodoAsociado;
    }
    
    public long getCodElemento()
    {
       return codElemento;
    }
    
    public void setCodElemento(long _codElemento)
    {
        codElemento = _codElemento;
        
    }

    public String getItemElemento()
    {
        if ( itemElemento==null )
            return "";
        else if ( itemElemento.compareTo("null")==0 )
                   return "";
             else
                   return itemElemento;
    }

    public void setItemElemento(String _itemElemento)
    {
        itemElemento = _itemElemento;
    }

    /**
     * Requires fecHorSolicitud to be set: getTime is called on it directly, so a null date throws
     * NullPointerException. The result is a new Timestamp with the same millisecond value.
     */
    public Timestamp getFecHorSolicitudTs()
    {
        java.sql.Timestamp fecHorSolicitudTs = null;
        fecHorSolicitudTs = new java.sql.Timestamp( fecHorSolicitud.getTime() );

        return fecHorSolicitudTs;
    }

    public void setFecHorSolicitud(java.sql.Date _fecHorSolicitud)
    {
        fecHorSolicitud = _fecHorSolicitud;
    }

    /**
     * Returns the stored object itself rather than a copy, and null when the row had no date.
     */
    public java.sql.Date getFecHorSolicitud()
    {
        return fecHorSolicitud;
    }

    public long getIdEstado()
    {
        return idEstado;
    }

    public void setIdEstado(long _idEstado)
    {
        idEstado = _idEstado;
    }

    public String getCodSolicitante()
    {
        if ( codSolicitante==null )
            return "";
        else if ( codSolicitante.compareTo("null")==0 )
                   return "";
             else
                   return codSolicitante;
    }

    public void setCodSolicitante(String _codSolicitante)
    {
        codSolicitante = _codSolicitante;
    }

    public String getCodArea()
    {
        if ( codArea==null )
            return "";
        else if ( codArea.compareTo("null")==0 )
                   return "";
             else
                   return codArea;
    }

    public void setCodArea(String _codArea)
    {
        codArea = _codArea;
    }

    public String getCodEjecutor()
    {
        if ( codEjecutor==null )
            return "";
        else if ( codEjecutor.compareTo("null")==0 )
                   return "";
             else
                   return codEjecutor;
    }

    public void setCodEjecutor(String _ejecutor)
    {
        codEjecutor = _ejecutor;
    }

    public String getDesEjecutor()
    {
        if ( desEjecutor==null )
            return "";
        else if ( desEjecutor.compareTo("null")==0 )
                   return "";
             else
                   return desEjecutor;
    }

    public void setDesEjecutor(String _ejecutor)
    {
        desEjecutor = _ejecutor;
    }

    public java.sql.Timestamp getFecHorIni()
    {
        return fecHorIni;
    }

    public void setFecHorIni(java.sql.Timestamp _fecHorIni)
    {
        fecHorIni = _fecHorIni;
    }

    public long getDuracion()
    {
        return duracion;
    }

    public void setDuracion(long _duracion)
    {
        duracion = _duracion;
    }

    public boolean getIndDescargo()
    {
        return indDescargo;
    }

    public void setIndDescargo(boolean _indDescargo)
    {
        indDescargo = _indDescargo;
    }

    public long getIdDeinTiposDesc()
    {
        return idDeinTiposDesc;
    }

    public void setIdDeinTiposDesc(long _idDeinTiposDesc)
    {
        idDeinTiposDesc = _idDeinTiposDesc;
    }

    public boolean getIndPruebas()
    {
        return indPruebas;
    }

    public void setIndPruebas(boolean _indPruebas)
    {
        indPruebas = _indPruebas;
    }

    /**
     * Holds 1 or 0 after the loading constructor, but setIndRiesgosEsp accepts any long.
     */
    public long getIndRiesgosEsp()
    {
        return indRiesgosEsp;
    }

    public void setIndRiesgosEsp(long _IndRiesgosEsp)
    {
        indRiesgosEsp = _IndRiesgosEsp;
    }

    public String getCodRiesgoEsp()
    {
        if ( codRiesgoEsp==null )
            return "";
        else if ( codRiesgoEsp.compareTo("null")==0 )
                   return "";
             else
                   return codRiesgoEsp;
    }

    public void setCodRiesgoEsp(String _codRiesgoEsp)
    {
        codRiesgoEsp = _codRiesgoEsp;
    }

    public String getAlcance()
    {
        if ( alcance==null )
            return "";
        else if ( alcance.compareTo("null")==0 )
                   return "";
             else
                   return alcance;
    }

    public void setAlcance(String _alcance)
    {
        alcance = _alcance;
    }

    public String getCodUsuAct()
    {
        if ( codUsuAct==null )
            return "";
        else if ( codUsuAct.compareTo("null")==0 )
                   return "";
             else
                   return codUsuAct;
    }

    /**
     * Stores the value as given; a later getCodUsuAct maps null or "null" to "".
     */
    public void setCodUsuAct(String _codUsuAct)
    {
        codUsuAct = _codUsuAct;
    }

    public java.sql.Date getFecHorAct()
    {
        return fecHorAct;
    }

    public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
    }

    public long getOptimistLock()
    {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
    }

    public String getOtros()
    {
        if ( otros==null )
            return "";
        else if ( otros.compareTo("null")==0 )
                   return "";
             else
                   return otros;
    }

    public void setOtros(String _otros)
    {
        otros = _otros;
    }

    /**
     * Uses the same null and "null" mapping as the other string getters, written with equals.
     */
    public String getCodAreaSupervisor()
    {
        if (codAreaSupervisor == null)
        {
            return "";
        }
        else if (codAreaSupervisor.equals("null"))
        {
            return "";
        }
        else
        {
            return codAreaSupervisor;
        }
    }

    public void setCodAreaSupervisor(String _codAreaSupervisor)
    {
        codAreaSupervisor = _codAreaSupervisor;
    }
        
}
