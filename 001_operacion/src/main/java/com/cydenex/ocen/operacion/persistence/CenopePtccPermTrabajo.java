package com.cydenex.ocen.operacion.persistence;

import isf.persistence.SQLLanguageHelper;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import java.math.BigDecimal;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One row of CENOPE_PTCC_PERM_TRABAJO. Each column is held as three fields: the value, a Null flag
 * and a Modified flag. A new instance reports every column as null and none as modified until a
 * setter is called.
 */
public class CenopePtccPermTrabajo {

	/**
	 * Lists 77 columns, with OPTIMIST_LOCK the 77th and last, although its field is declared among
	 * the others. Each ? binds the column at the same position, so adding, removing or reordering
	 * a column means changing the binding order too.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_PERM_TRABAJO(ID_PERM_TRABAJO,COD_PERM_TRABAJO,COD_NODO_ASOCIADO,COD_ELEMENTO,ITEM_ELEMENTO,FEC_HOR_SOLICITUD,ID_ESTADO,COD_SOLICITANTE,COD_AREA,FEC_HOR_INI,DURACION,IND_DESCARGO,ID_DEIN_TIPOS_DESC,ID_VERSION_LAA,IND_PRUEBAS,IND_RIESGOS_ESP,COD_RIESGO_ESP,ALCANCE,COD_USU_ACT,FEC_HOR_ACT,OTROS,COD_EJECUTOR,DES_EJECUTOR,OT_INTERFACE,COD_SUPERVISOR,GENERICO,ELEMENT_DESC,COD_AREA_EJEC,DES_AREA_EJEC,COPIA_SOLICITANTE,ORD_EJECUCION,ORD_LEVANTAMIENTO,ORD_PRUEBAS,ORD_VUELTA_DESC,IND_DESCARGADO,IND_TIERRA,TOMAS_TIERRA,FEC_AUTORIZACION,DES_MEDICIONES,OBSERVACIONES,EJECUTOR_EXTERNO,DESCARGO_AUT,PRUEBAS_AUT,ELEMENTOS_ADICIONALES,OTRAS_CONDICIONES,COD_AREA_SUPERVISOR,ELEM_ADIC_AUTORIZANTE,NUM_DIAS_DEV,ID_PTCC_TIPO,IMPRESO,AUXILIAR,PERM_TR_AUX,PRUEBAS_LAA,OT_EXTERNA,FECHA_FIN_ACORDADA,DEV_DIARIA,DEV_FINDE,SISTEMAS_CONTROL,REMOTAS_TELEC,COMUNICACIONES,DESC_DELEGADO,COMPROB_CCPH,NUM_ZONAS_TRAB,MOTIVO_APLAZ,TRAMITACION,OBSERVACION,OBSERV_PROGRAM,IND_MOBILE,TABLET_ORIGEN,TABLET_DESTINO,USER_DESTINO,USER_ORIGEN,FECHA_DESCARGA,AGENTE_DESC,COD_HRO,SISTEMA_ORIGEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Both the id and the lock value must match. If OPTIMIST_LOCK has changed since this object's
	 * value was read, the statement matches no row and deletes nothing.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO=? AND OPTIMIST_LOCK=?";
	/**
	 * Reads a single row by primary key. SELECT * returns every column of the table, not only
	 * those listed in SQL_INSERT_ALL.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO=?";

	private long idPermTrabajo;
	/**
	 * Starts true, so a fresh object reads as null until a value is set.
	 */
	private boolean idPermTrabajoNull = true;
	/**
	 * Starts false, which keeps "never touched" apart from "explicitly set to null". The setNull
	 * methods set this to true as well.
	 */
	private boolean idPermTrabajoModified = false;

	private String codPermTrabajo;
	private boolean codPermTrabajoNull = true;
	private boolean codPermTrabajoModified = false;

	private long codNodoAsociado;
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;

	private long codElemento;
	private boolean codElementoNull = true;
	private boolean codElementoModified = false;

	private String itemElemento;
	private boolean itemElementoNull = true;
	private boolean itemElementoModified = false;

	private java.sql.Date fecHorSolicitud;
	private boolean fecHorSolicitudNull = true;
	private boolean fecHorSolicitudModified = false;

	private long idEstado;
	private boolean idEstadoNull = true;
	private boolean idEstadoModified = false;

	private String codSolicitante;
	private boolean codSolicitanteNull = true;
	private boolean codSolicitanteModified = false;

	private String codArea;
	private boolean codAreaNull = true;
	private boolean codAreaModified = false;

	private java.sql.Date fecHorIni;
	private boolean fecHorIniNull = true;
	private boolean fecHorIniModified = false;

	private long duracion;
	private boolean duracionNull = true;
	private boolean duracionModified = false;

	private boolean indDescargo;
	private boolean indDescargoNull = true;
	private boolean indDescargoModified = false;

	private long idDeinTiposDesc;
	private boolean idDeinTiposDescNull = true;
	private boolean idDeinTiposDescModified = false;

	private long idVersionLaa;
	private boolean idVersionLaaNull = true;
	private boolean idVersionLaaModified = false;

	private boolean indPruebas;
	private boolean indPruebasNull = true;
	private boolean indPruebasModified = false;

	private boolean indRiesgosEsp;
	private boolean indRiesgosEspNull = true;
	private boolean indRiesgosEspModified = false;

	private String codRiesgoEsp;
	private boolean codRiesgoEspNull = true;
	private boolean codRiesgoEspModified = false;

	private String alcance;
	private boolean alcanceNull = true;
	private boolean alcanceModified = false;

	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/**
	 * Optimistic-lock counter that SQL_DELETE matches on. It is bound as the last column of
	 * SQL_INSERT_ALL, not in declaration order.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String otros;
	private boolean otrosNull = true;
	private boolean otrosModified = false;

	private String codEjecutor;
	private boolean codEjecutorNull = true;
	private boolean codEjecutorModified = false;

	private String desEjecutor;
	private boolean desEjecutorNull = true;
	private boolean desEjecutorModified = false;

	private String otInterface;
	private boolean otInterfaceNull = true;
	private boolean otInterfaceModified = false;

	private String codSupervisor;
	private boolean codSupervisorNull = true;
	private boolean codSupervisorModified = false;

	private boolean generico;
	private boolean genericoNull = true;
	private boolean genericoModified = false;

	private String elementDesc;
	private boolean elementDescNull = true;
	private boolean elementDescModified = false;

	private String codAreaEjec;
	private boolean codAreaEjecNull = true;
	private boolean codAreaEjecModified = false;

	private String desAreaEjec;
	private boolean desAreaEjecNull = true;
	private boolean desAreaEjecModified = false;

	private boolean copiaSolicitante;
	private boolean copiaSolicitanteNull = true;
	private boolean copiaSolicitanteModified = false;

	private boolean ordEjecucion;
	private boolean ordEjecucionNull = true;
	private boolean ordEjecucionModified = false;

	private boolean ordLevantamiento;
	private boolean ordLevantamientoNull = true;
	private boolean ordLevantamientoModified = false;

	private boolean ordPruebas;
	private boolean ordPruebasNull = true;
	private boolean ordPruebasModified = false;

	private boolean ordVueltaDesc;
	private boolean ordVueltaDescNull = true;
	private boolean ordVueltaDescModified = false;

	private boolean indDescargado;
	private boolean indDescargadoNull = true;
	private boolean indDescargadoModified = false;

	private boolean indTierra;
	private boolean indTierraNull = true;
	private boolean indTierraModified = false;

	private long tomasTierra;
	private boolean tomasTierraNull = true;
	private boolean tomasTierraModified = false;

	private java.sql.Date fecAutorizacion;
	private boolean fecAutorizacionNull = true;
	private boolean fecAutorizacionModified = false;

	private String desMediciones;
	private boolean desMedicionesNull = true;
	private boolean desMedicionesModified = false;

	private String observaciones;
	private boolean observacionesNull = true;
	private boolean observacionesModified = false;

	private long ejecutorExterno;
	private boolean ejecutorExternoNull = true;
	private boolean ejecutorExternoModified = false;

	private long descargoAut;
	private boolean descargoAutNull = true;
	private boolean descargoAutModified = false;

	private long pruebasAut;
	private boolean pruebasAutNull = true;
	private boolean pruebasAutModified = false;

	private String elementosAdicionales;
	private boolean elementosAdicionalesNull = true;
	private boolean elementosAdicionalesModified = false;

	private String otrasCondiciones;
	private boolean otrasCondicionesNull = true;
	private boolean otrasCondicionesModified = false;

	private String codAreaSupervisor;
	private boolean codAreaSupervisorNull = true;
	private boolean codAreaSupervisorModified = false;

	private String elemAdicAutorizante;
	private boolean elemAdicAutorizanteNull = true;
	private boolean elemAdicAutorizanteModified = false;

	private long numDiasDev;
	private boolean numDiasDevNull = true;
	private boolean numDiasDevModified = false;

	private long idPtccTipo;
	private boolean idPtccTipoNull = true;
	private boolean idPtccTipoModified = false;

	private boolean impreso;
	private boolean impresoNull = true;
	private boolean impresoModified = false;

	private boolean auxiliar;
	private boolean auxiliarNull = true;
	private boolean auxiliarModified = false;

	private String permTrAux;
	private boolean permTrAuxNull = true;
	private boolean permTrAuxModified = false;

	private boolean pruebasLaa;
	private boolean pruebasLaaNull = true;
	private boolean pruebasLaaModified = false;

	private boolean otExterna;
	private boolean otExternaNull = true;
	private boolean otExternaModified = false;

	private java.sql.Date fechaFinAcordada;
	private boolean fechaFinAcordadaNull = true;
	private boolean fechaFinAcordadaModified = false;

	private long devDiaria;
	private boolean devDiariaNull = true;
	private boolean devDiariaModified = false;

	private long devFinde;
	private boolean devFindeNull = true;
	private boolean devFindeModified = false;

	private boolean sistemasControl;
	private boolean sistemasControlNull = true;
	private boolean sistemasControlModified = false;

	private boolean remotasTelec;
	private boolean remotasTelecNull = true;
	private boolean remotasTelecModified = false;

	private boolean comunicaciones;
	private boolean comunicacionesNull = true;
	private boolean comunicacionesModified = false;

	private boolean descDelegado;
	private boolean descDelegadoNull = true;
	private boolean descDelegadoModified = false;

	private String comprobCcph;
	private boolean comprobCcphNull = true;
	private boolean comprobCcphModified = false;

	private long numZonasTrab;
	private boolean numZonasTrabNull = true;
	private boolean numZonasTrabModified = false;

	private String motivoAplaz;
	private boolean motivoAplazNull = true;
	private boolean motivoAplazModified = false;

	private String tramitacion;
	private boolean tramitacionNull = true;
	private boolean tramitacionModified = false;

	private String observacion;
	private boolean observacionNull = true;
	private boolean observacionModified = false;

	private String observProgram;
	private boolean observProgramNull = true;
	private boolean observProgramModified = false;

	private boolean indMobile;
	private boolean indMobileNull = true;
	private boolean indMobileModified = false;

	private String tabletOrigen;
	private boolean tabletOrigenNull = true;
	private boolean tabletOrigenModified = false;

	private String tabletDestino;
	private boolean tabletDestinoNull = true;
	private boolean tabletDestinoModified = false;

	private long userDestino;
	private boolean userDestinoNull = true;
	private boolean userDestinoModified = false;

	private long userOrigen;
	private boolean userOrigenNull = true;
	private boolean userOrigenModified = false;

	private java.sql.Date fechaDescarga;
	private boolean fechaDescargaNull = true;
	private boolean fechaDescargaModified = false;

	private String agenteDesc;
	private boolean agenteDescNull = true;
	private boolean agenteDescModified = false;

	private String codHro;
	private boolean codHroNull = true;
	private boolean codHroModified = false;

	private String sistemaOrigen;
	private boolean sistemaOrigenNull = true;
	private boolean sistemaOrigenModified = false;

    /**
     * Returns 0 both when the column is null and when it holds 0. Use isNullIdPermTrabajo to tell
     * the two apart.
     */
    public long getIdPermTrabajo() {
       	return idPermTrabajo;
	}

    /**
     * A primitive setter always clears the Null flag, because a long cannot carry null. Use
     * setNullIdPermTrabajo to store a database null.
     */
    public void setIdPermTrabajo(long _idPermTrabajo) {
        this.idPermTrabajo = _idPermTrabajo;
        this.idPermTrabajoModified = true;
        this.idPermTrabajoNull = false;
    }

    /**
     * Zeroes the value and sets Modified, so the null is marked as a change rather than left
     * untouched.
     */
    public void setNullIdPermTrabajo() {
        this.idPermTrabajo = 0;
        this.idPermTrabajoModified = true;
        this.idPermTrabajoNull = true;
    }
    
    /**
     * Fixes the column name and passes the caller's _where text unchanged to sumByCriteria. The
     * result is a double, even for integer columns.
     */
    public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
	}

    public boolean isNullIdPermTrabajo() {
        return idPermTrabajoNull;
    }

    /**
     * Both a real null and the four-character text "null" come back as "". Callers cannot tell
     * these from an empty value, so use isNullCodPermTrabajo for nullness. For example, after
     * setCodPermTrabajo("null") this returns "" while isNullCodPermTrabajo() is false.
     */
    public String getCodPermTrabajo() {
    	if (this.codPermTrabajo == null) {
    		return "";
    	}
    	if (this.codPermTrabajo.equals("null")) {
    		return "";
    	}
       	return codPermTrabajo;
	}

    /**
     * The Null flag follows the argument exactly. Only a Java null marks the column null, and ""
     * or "null" do not.
     */
    public void setCodPermTrabajo(String _codPermTrabajo) {
        this.codPermTrabajo = _codPermTrabajo;
        this.codPermTrabajoModified = true;
        this.codPermTrabajoNull = (_codPermTrabajo == null);
    }

    /**
     * Same end state as setCodPermTrabajo(null): value null, Null true, Modified true.
     */
    public void setNullCodPermTrabajo() {
        this.codPermTrabajo = null;
        this.codPermTrabajoModified = true;
        this.codPermTrabajoNull = true;
    }
    
    public boolean isNullCodPermTrabajo() {
        return codPermTrabajoNull;
    }

    public long getCodNodoAsociado() {
       	return codNodoAsociado;
	}

    public void setCodNodoAsociado(long _codNodoAsociado) {
        this.codNodoAsociado = _codNodoAsociado;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = false;
    }

    public void setNullCodNodoAsociado() {
        this.codNodoAsociado = 0;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = true;
    }
    
    public static double sumCodNodoAsociado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_NODO_ASOCIADO");
	}

    public boolean isNullCodNodoAsociado() {
        return codNodoAsociadoNull;
    }

    public long getCodElemento() {
       	return codElemento;
	}

    public void setCodElemento(long _codElemento) {
        this.codElemento = _codElemento;
        this.codElementoModified = true;
        this.codElementoNull = false;
    }

    public void setNullCodElemento() {
        this.codElemento = 0;
        this.codElementoModified = true;
        this.codElementoNull = true;
    }
    
    public static double sumCodElemento(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_ELEMENTO");
	}

    public boolean isNullCodElemento() {
        return codElementoNull;
    }

    /**
     * Same rule as getCodPermTrabajo: null and "null" both read as "".
     */
    public String getItemElemento() {
    	if (this.itemElemento == null) {
    		return "";
    	}
    	if (this.itemElemento.equals("null")) {
    		return "";
    	}
       	return itemElemento;
	}

    public void setItemElemento(String _itemElemento) {
        this.itemElemento = _itemElemento;
        this.itemElementoModified = true;
        this.itemElementoNull = (_itemElemento == null);
    }

    public void setNullItemElemento() {
        this.itemElemento = null;
        this.itemElementoModified = true;
        this.itemElementoNull = true;
    }
    
    public boolean isNullItemElemento() {
        return itemElementoNull;
    }

    /**
     * Returns the stored Date object itself, which may be null; no "" style default applies to
     * dates.
     */
    public java.sql.Date getFecHorSolicitud() {
       	return fecHorSolicitud;
	}

    /**
     * Stores the value from SQLLanguageHelper.simpleDateWithoutTime. The Null flag is taken from
     * that stored result, not from the argument, so it follows whatever the helper returns.
     */
    public void setFecHorSolicitud(java.sql.Date _fecHorSolicitud) {
        this.fecHorSolicitud = SQLLanguageHelper.simpleDateWithoutTime(_fecHorSolicitud);
        this.fecHorSolicitudModified = true;
        this.fecHorSolicitudNull = (this.fecHorSolicitud == null);
    }
    
    /**
     * Stores the argument as given, without the simpleDateWithoutTime call, so any time of day is
     * kept. The Null flag is taken from the argument.
     */
    public void setFecHorSolicitudExtended(java.sql.Date _fecHorSolicitud) {
        this.fecHorSolicitud = _fecHorSolicitud;
        this.fecHorSolicitudModified = true;
        this.fecHorSolicitudNull = (_fecHorSolicitud == null);
    }

    public void setNullFecHorSolicitud() {
        this.fecHorSolicitud = null;
        this.fecHorSolicitudModified = true;
        this.fecHorSolicitudNull = true;
    }
    
    public boolean isNullFecHorSolicitud() {
        return fecHorSolicitudNull;
    }

    public long getIdEstado() {
       	return idEstado;
	}

    public void setIdEstado(long _idEstado) {
        this.idEstado = _idEstado;
        this.idEstadoModified = true;
        this.idEstadoNull = false;
    }

    public void setNullIdEstado() {
        this.idEstado = 0;
        this.idEstadoModified = true;
        this.idEstadoNull = true;
    }
    
    public static double sumIdEstado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ESTADO");
	}

    public boolean isNullIdEstado() {
        return idEstadoNull;
    }

    /**
     * null and "null" both read as "".
     */
    public String getCodSolicitante() {
    	if (this.codSolicitante == null) {
    		return "";
    	}
    	if (this.codSolicitante.equals("null")) {
    		return "";
    	}
       	return codSolicitante;
	}

    public void setCodSolicitante(String _codSolicitante) {
        this.codSolicitante = _codSolicitante;
        this.codSolicitanteModified = true;
        this.codSolicitanteNull = (_codSolicitante == null);
    }

    public void setNullCodSolicitante() {
        this.codSolicitante = null;
        this.codSolicitanteModified = true;
        this.codSolicitanteNull = true;
    }
    
    public boolean isNullCodSolicitante() {
        return codSolicitanteNull;
    }

    /**
     * null and "null" both read as "".
     */
    public String getCodArea() {
    	if (this.codArea == null) {
    		return "";
    	}
    	if (this.codArea.equals("null")) {
    		return "";
    	}
       	return codArea;
	}

    public void setCodArea(String _codArea) {
        this.codArea = _codArea;
        this.codAreaModified = true;
        this.codAreaNull = (_codArea == null);
    }

    public void setNullCodArea() {
        this.codArea = null;
        this.codAreaModified = true;
        this.codAreaNull = true;
    }
    
    public boolean isNullCodArea() {
        return codAreaNull;
    }

    public java.sql.Date getFecHorIni() {
       	return fecHorIni;
	}

    /**
     * Goes through simpleDateWithoutTime like setFecHorSolicitud. Use setFecHorIniExtended to
     * store the date without that call.
     */
    public void setFecHorIni(java.sql.Date _fecHorIni) {
        this.fecHorIni = SQLLanguageHelper.simpleDateWithoutTime(_fecHorIni);
        this.fecHorIniModified = true;
        this.fecHorIniNull = (this.fecHorIni == null);
    }
    
    /**
     * Keeps the argument as given. The Null flag comes from the argument itself.
     */
    public void setFecHorIniExtended(java.sql.Date _fecHorIni) {
        this.fecHorIni = _fecHorIni;
        this.fecHorIniModified = true;
        this.fecHorIniNull = (_fecHorIni == null);
    }

    public void setNullFecHorIni() {
        this.fecHorIni = null;
        this.fecHorIniModified = true;
        this.fecHorIniNull = true;
    }
    
    public boolean isNullFecHorIni() {
        return fecHorIniNull;
    }

    /**
     * Returns 0 for a null column. Check isNullDuracion when 0 is a meaningful duration.
     */
    public long getDuracion() {
       	return duracion;
	}

    public void setDuracion(long _duracion) {
        this.duracion = _duracion;
        this.duracionModified = true;
        this.duracionNull = false;
    }

    public void setNullDuracion() {
        this.duracion = 0;
        this.duracionModified = true;
        this.duracionNull = true;
    }
    
    public static double sumDuracion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DURACION");
	}

    public boolean isNullDuracion() {
        return duracionNull;
    }

    /**
     * Returns false when the column is null, so false alone does not mean the flag was set. Check
     * isNullIndDescargo.
     */
    public boolean getIndDescargo() {
       	return indDescargo;
	}

    /**
     * Clears the Null flag for either true or false; only setNullIndDescargo stores a null.
     */
    public void setIndDescargo(boolean _indDescargo) {
        this.indDescargo = _indDescargo;
        this.indDescargoModified = true;
        this.indDescargoNull = false;
    }

    /**
     * Resets the value to false and sets Modified, so the null is recorded as a change.
     */
    public void setNullIndDescargo() {
        this.indDescargo = false;
        this.indDescargoModified = true;
        this.indDescargoNull = true;
    }
    
    /**
     * Sums the IND_DESCARGO column through sumByCriteria, with the caller's _where text passed
     * unchanged.
     */
    public static double sumIndDescargo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_DESCARGO");
	}

    public boolean isNullIndDescargo() {
        return indDescargoNull;
    }

    public long getIdDeinTiposDesc() {
       	return idDeinTiposDesc;
	}

    public void setIdDeinTiposDesc(long _idDeinTiposDesc) {
        this.idDeinTiposDesc = _idDeinTiposDesc;
        this.idDeinTiposDescModified = true;
        this.idDeinTiposDescNull = false;
    }

    public void setNullIdDeinTiposDesc() {
        this.idDeinTiposDesc = 0;
        this.idDeinTiposDescModified = true;
        this.idDeinTiposDescNull = true;
    }
    
    public static double sumIdDeinTiposDesc(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DEIN_TIPOS_DESC");
	}

    public boolean isNullIdDeinTiposDesc() {
        return idDeinTiposDescNull;
    }

    public long getIdVersionLaa() {
       	return idVersionLaa;
	}

    public void setIdVersionLaa(long _idVersionLaa) {
        this.idVersionLaa = _idVersionLaa;
        this.idVersionLaaModified = true;
        this.idVersionLaaNull = false;
    }

    public void setNullIdVersionLaa() {
        this.idVersionLaa = 0;
        this.idVersionLaaModified = true;
        this.idVersionLaaNull = true;
    }
    
    public static double sumIdVersionLaa(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_VERSION_LAA");
	}

    public boolean isNullIdVersionLaa() {
        return idVersionLaaNull;
    }

    /**
     * Returns false when the column is null. Check isNullIndPruebas to tell null from false.
     */
    public boolean getIndPruebas() {
       	return indPruebas;
	}

    public void setIndPruebas(boolean _indPruebas) {
        this.indPruebas = _indPruebas;
        this.indPruebasModified = true;
        this.indPruebasNull = false;
    }

    public void setNullIndPruebas() {
        this.indPruebas = false;
        this.indPruebasModified = true;
        this.indPruebasNull = true;
    }
    
    public static double sumIndPruebas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_PRUEBAS");
	}

    public boolean isNullIndPruebas() {
        return indPruebasNull;
    }

    /**
     * Returns false when the column is null. Check isNullIndRiesgosEsp to tell null from false.
     */
    public boolean getIndRiesgosEsp() {
       	return indRiesgosEsp;
	}

    public void setIndRiesgosEsp(boolean _indRiesgosEsp) {
        this.indRiesgosEsp = _indRiesgosEsp;
        this.indRiesgosEspModified = true;
        this.indRiesgosEspNull = false;
    }

    public void setNullIndRiesgosEsp() {
        this.indRiesgosEsp = false;
        this.indRiesgosEspModified = true;
        this.indRiesgosEspNull = true;
    }
    
    public static double sumIndRiesgosEsp(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_RIESGOS_ESP");
	}

    public boolean isNullIndRiesgosEsp() {
        return indRiesgosEspNull;
    }

    /**
     * null and "null" both read as "". isNullCodRiesgoEsp reports only a real null.
     */
    public String getCodRiesgoEsp() {
    	if (this.codRiesgoEsp == null) {
    		return "";
    	}
    	if (this.codRiesgoEsp.equals("null")) {
    		return "";
    	}
       	return codRiesgoEsp;
	}

    /**
     * Only a Java null marks the column null. "" and "null" leave the Null flag false.
     */
    public void setCodRiesgoEsp(String _codRiesgoEsp) {
        this.codRiesgoEsp = _codRiesgoEsp;
        this.codRiesgoEspModified = true;
        this.codRiesgoEspNull = (_codRiesgoEsp == null);
    }

	/** Sets the "COD_RIESGO_ESP" field of the db to null value.
	 */
	public void setNullCodRiesgoEsp() {
		// The value, the modified flag and the null flag are updated together so the three stay
		// consistent. Changing only the value would leave isNullCodRiesgoEsp reporting the earlier
		// state.
		codRiesgoEsp = null;
		codRiesgoEspModified = true;
		codRiesgoEspNull = true;
	}

	/** Finds out if the "COD_RIESGO_ESP" field of the db is null.
	 * @return true if "COD_RIESGO_ESP" tabla field is null.
	 */
	public boolean isNullCodRiesgoEsp() {
		return codRiesgoEspNull;
	}

	/** Gets the "ALCANCE" field of the db.
	 * @return The value of the db field "ALCANCE", "" when it is null.
	 */
	public String getAlcance() {
		// Both a null value and the four-character text "null" come back as "", the same as a
		// stored empty string. Callers that must tell these apart use isNullAlcance. Example:
		// after setAlcance("null"), getAlcance() returns "" while isNullAlcance() returns false.
		return alcance==null? "" : alcance.equals("null") ? "" : alcance;
	}

	/** Sets the "ALCANCE" field of the db.
	 * @param _alcance The value to set in the db field "ALCANCE".
	 */
	public void setAlcance(String _alcance) {
		alcance = _alcance;
		alcanceModified = true;
		// The null flag comes from the argument, so setAlcance(null) has the same effect as
		// setNullAlcance(). An empty string or the text "null" counts as non-null here.
		alcanceNull = alcance == null;
	}

	/** Sets the "ALCANCE" field of the db to null value.
	 */
	public void setNullAlcance() {
		alcance = null;
		alcanceModified = true;
		alcanceNull = true;
	}

	/** Finds out if the "ALCANCE" field of the db is null.
	 * @return true if "ALCANCE" tabla field is null.
	 */
	public boolean isNullAlcance() {
		return alcanceNull;
	}

	/** Gets the "COD_USU_ACT" field of the db.
	 * @return The value of the db field "COD_USU_ACT", "" when it is null.
	 */
	public String getCodUsuAct() {
		// As with ALCANCE, null and the text "null" both read as "". Only isNullCodUsuAct shows
		// whether the column is really null.
		return codUsuAct==null? "" : codUsuAct.equals("null") ? "" : codUsuAct;
	}

	/** Sets the "COD_USU_ACT" field of the db.
	 * @param _codUsuAct The value to set in the db field "COD_USU_ACT".
	 */
	public void setCodUsuAct(String _codUsuAct) {
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		// Passing null here marks the column both null and modified.
		codUsuActNull = codUsuAct == null;
	}

	/** Sets the "COD_USU_ACT" field of the db to null value.
	 */
	public void setNullCodUsuAct() {
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

	/** Finds out if the "COD_USU_ACT" field of the db is null.
	 * @return true if "COD_USU_ACT" tabla field is null.
	 */
	public boolean isNullCodUsuAct() {
		return codUsuActNull;
	}

	/** Gets the "FEC_HOR_ACT" field of the db.
	 * @return The value of the db field "FEC_HOR_ACT".
	 */
	public Date getFecHorAct() {
		// The stored Date reference is returned as held. Whether it carries a time of day depends
		// on which setter stored it: setFecHorAct or setFecHorActExtended.
		return fecHorAct;
	}

	/** Sets the "FEC_HOR_ACT" field of the db.
	 * @param _fecHorAct The date to set in the db field "FEC_HOR_ACT".
	 * The time will be ignored.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		// The argument goes through simpleDateWithoutTime before it is stored, so the time of day
		// is dropped. Use setFecHorActExtended to keep it.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		// The null flag is read from the stored result, not from the argument, so it follows
		// whatever the helper returned.
		fecHorActNull = fecHorAct == null;
	}

	/** Sets the "FEC_HOR_ACT" field of the db.
	 * @param _fecHorAct The date to set in the db field "FEC_HOR_ACT",
	 * keeping its time.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		// No conversion is applied: the argument's reference is stored as is, time included. Later
		// changes the caller makes to that Date object show up in this field.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	/** Sets the "FEC_HOR_ACT" field of the db to null value.
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		// Clearing the date sets the null flag directly, without going through the helper used by
		// setFecHorAct.
		fecHorActNull = true;
	}

	/** Finds out if the "FEC_HOR_ACT" field of the db is null.
	 * @return true if "FEC_HOR_ACT" tabla field is null.
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/** Gets the "OPTIMIST_LOCK" field of the db.
	 * @return The value of the db field "OPTIMIST_LOCK".
	 */
	public long getOptimistLock() {
		// Returns 0 both when the column is null and when it holds 0. isNullOptimistLock tells the
		// two cases apart.
		return optimistLock;
	}

	/** Sets the "OPTIMIST_LOCK" field of the db.
	 * @param _optimistLock The value to set in the db field "OPTIMIST_LOCK".
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		// Any long, including 0, marks the column non-null. Only setNullOptimistLock makes it null
		// again.
		optimistLockNull = false;
	}

	/** Sets the "OPTIMIST_LOCK" field of the db to null value.
	 */
	public void setNullOptimistLock() {
		// 0 is only a placeholder so the getter has something to return. The null state lives in
		// optimistLockNull.
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/** Sums the "OPTIMIST_LOCK" field of the db over the rows matching the criteria.
	 * @return The sum of the "OPTIMIST_LOCK" field.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		// The column name is a fixed literal, and _where is handed to sumByCriteria as given. The
		// result is a double whatever the Java type of the column.
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** Finds out if the "OPTIMIST_LOCK" field of the db is null.
	 * @return true if "OPTIMIST_LOCK" tabla field is null.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/** Gets the "OTROS" field of the db.
	 * @return The value of the db field "OTROS", "" when it is null.
	 */
	public String getOtros() {
		// OTROS follows the same rule: null and "null" both read as "".
		return otros==null? "" : otros.equals("null") ? "" : otros;
	}

	/** Sets the "OTROS" field of the db.
	 * @param _otros The value to set in the db field "OTROS".
	 */
	public void setOtros(String _otros) {
		otros = _otros;
		otrosModified = true;
		otrosNull = otros == null;
	}

	/** Sets the "OTROS" field of the db to null value.
	 */
	public void setNullOtros() {
		otros = null;
		otrosModified = true;
		otrosNull = true;
	}

	/** Finds out if the "OTROS" field of the db is null.
	 * @return true if "OTROS" tabla field is null.
	 */
	public boolean isNullOtros() {
		return otrosNull;
	}

	/** Gets the "COD_EJECUTOR" field of the db.
	 * @return The value of the db field "COD_EJECUTOR", "" when it is null.
	 */
	public String getCodEjecutor() {
		// An empty result does not mean the column is null. Check isNullCodEjecutor for that.
		return codEjecutor==null? "" : codEjecutor.equals("null") ? "" : codEjecutor;
	}

	/** Sets the "COD_EJECUTOR" field of the db.
	 * @param _codEjecutor The value to set in the db field "COD_EJECUTOR".
	 */
	public void setCodEjecutor(String _codEjecutor) {
		codEjecutor = _codEjecutor;
		codEjecutorModified = true;
		codEjecutorNull = codEjecutor == null;
	}

	/** Sets the "COD_EJECUTOR" field of the db to null value.
	 */
	public void setNullCodEjecutor() {
		codEjecutor = null;
		codEjecutorModified = true;
		codEjecutorNull = true;
	}

	/** Finds out if the "COD_EJECUTOR" field of the db is null.
	 * @return true if "COD_EJECUTOR" tabla field is null.
	 */
	public boolean isNullCodEjecutor() {
		return codEjecutorNull;
	}

	/** Gets the "DES_EJECUTOR" field of the db.
	 * @return The value of the db field "DES_EJECUTOR", "" when it is null.
	 */
	public String getDesEjecutor() {
		return desEjecutor==null? "" : desEjecutor.equals("null") ? "" : desEjecutor;
	}

	/** Sets the "DES_EJECUTOR" field of the db.
	 * @param _desEjecutor The value to set in the db field "DES_EJECUTOR".
	 */
	public void setDesEjecutor(String _desEjecutor) {
		desEjecutor = _desEjecutor;
		desEjecutorModified = true;
		desEjecutorNull = desEjecutor == null;
	}

	/** Sets the "DES_EJECUTOR" field of the db to null value.
	 */
	public void setNullDesEjecutor() {
		desEjecutor = null;
		desEjecutorModified = true;
		desEjecutorNull = true;
	}

	/** Finds out if the "DES_EJECUTOR" field of the db is null.
	 * @return true if "DES_EJECUTOR" tabla field is null.
	 */
	public boolean isNullDesEjecutor() {
		return desEjecutorNull;
	}

	/** Gets the "OT_INTERFACE" field of the db.
	 * @return The value of the db field "OT_INTERFACE", "" when it is null.
	 */
	public String getOtInterface() {
		return otInterface==null? "" : otInterface.equals("null") ? "" : otInterface;
	}

	/** Sets the "OT_INTERFACE" field of the db.
	 * @param _otInterface The value to set in the db field "OT_INTERFACE".
	 */
	public void setOtInterface(String _otInterface) {
		otInterface = _otInterface;
		otInterfaceModified = true;
		otInterfaceNull = otInterface == null;
	}

	/** Sets the "OT_INTERFACE" field of the db to null value.
	 */
	public void setNullOtInterface() {
		otInterface = null;
		otInterfaceModified = true;
		otInterfaceNull = true;
	}

	/** Finds out if the "OT_INTERFACE" field of the db is null.
	 * @return true if "OT_INTERFACE" tabla field is null.
	 */
	public boolean isNullOtInterface() {
		return otInterfaceNull;
	}

	/** Gets the "COD_SUPERVISOR" field of the db.
	 * @return The value of the db field "COD_SUPERVISOR", "" when it is null.
	 */
	public String getCodSupervisor() {
		return codSupervisor==null? "" : codSupervisor.equals("null") ? "" : codSupervisor;
	}

	/** Sets the "COD_SUPERVISOR" field of the db.
	 * @param _codSupervisor The value to set in the db field "COD_SUPERVISOR".
	 */
	public void setCodSupervisor(String _codSupervisor) {
		codSupervisor = _codSupervisor;
		codSupervisorModified = true;
		codSupervisorNull = codSupervisor == null;
	}

	/** Sets the "COD_SUPERVISOR" field of the db to null value.
	 */
	public void setNullCodSupervisor() {
		codSupervisor = null;
		codSupervisorModified = true;
		codSupervisorNull = true;
	}

	/** Finds out if the "COD_SUPERVISOR" field of the db is null.
	 * @return true if "COD_SUPERVISOR" tabla field is null.
	 */
	public boolean isNullCodSupervisor() {
		return codSupervisorNull;
	}

	/** Gets the "GENERICO" field of the db.
	 * @return The value of the db field "GENERICO".
	 */
	public boolean getGenerico() {
		// For GENERICO, false is both a real value and the placeholder for null. isNullGenerico is
		// the only way to distinguish them.
		return generico;
	}

	/** Sets the "GENERICO" field of the db.
	 * @param _generico The value to set in the db field "GENERICO".
	 */
	public void setGenerico(boolean _generico) {
		generico = _generico;
		genericoModified = true;
		// Because the parameter is a primitive boolean, this setter can never make the column
		// null. That takes setNullGenerico.
		genericoNull = false;
	}

	/** Sets the "GENERICO" field of the db to null value.
	 */
	public void setNullGenerico() {
		// false is written only so the getter returns a defined value. The null flag carries the
		// null state.
		generico = false;
		genericoModified = true;
		genericoNull = true;
	}

	/** Sums the "GENERICO" field of the db over the rows matching the criteria.
	 * @return The sum of the "GENERICO" field.
	 */
	public static double sumGenerico(Connection _connection, String _where) throws SQLException {
		// GENERICO is a boolean in this class but is summed as a number. What the sum means
		// depends on how the database stores the column.
		return sumByCriteria(_connection, _where, "GENERICO");
	}

	/** Finds out if the "GENERICO" field of the db is null.
	 * @return true if "GENERICO" tabla field is null.
	 */
	public boolean isNullGenerico() {
		return genericoNull;
	}

	/** Gets the "ELEMENT_DESC" field of the db.
	 * @return The value of the db field "ELEMENT_DESC", "" when it is null.
	 */
	public String getElementDesc() {
		return elementDesc==null? "" : elementDesc.equals("null") ? "" : elementDesc;
	}

	/** Sets the "ELEMENT_DESC" field of the db.
	 * @param _elementDesc The value to set in the db field "ELEMENT_DESC".
	 */
	public void setElementDesc(String _elementDesc) {
		elementDesc = _elementDesc;
		elementDescModified = true;
		elementDescNull = elementDesc == null;
	}

	/** Sets the "ELEMENT_DESC" field of the db to null value.
	 */
	public void setNullElementDesc() {
		elementDesc = null;
		elementDescModified = true;
		elementDescNull = true;
	}

	/** Finds out if the "ELEMENT_DESC" field of the db is null.
	 * @return true if "ELEMENT_DESC" tabla field is null.
	 */
	public boolean isNullElementDesc() {
		return elementDescNull;
	}

	/** Gets the "COD_AREA_EJEC" field of the db.
	 * @return The value of the db field "COD_AREA_EJEC", "" when it is null.
	 */
	public String getCodAreaEjec() {
		return codAreaEjec==null? "" : codAreaEjec.equals("null") ? "" : codAreaEjec;
	}

	/** Sets the "COD_AREA_EJEC" field of the db.
	 * @param _codAreaEjec The value to set in the db field "COD_AREA_EJEC".
	 */
	public void setCodAreaEjec(String _codAreaEjec) {
		codAreaEjec = _codAreaEjec;
		codAreaEjecModified = true;
		codAreaEjecNull = codAreaEjec == null;
	}

	/** Sets the "COD_AREA_EJEC" field of the db to null value.
	 */
	public void setNullCodAreaEjec() {
		codAreaEjec = null;
		codAreaEjecModified = true;
		codAreaEjecNull = true;
	}

	/** Finds out if the "COD_AREA_EJEC" field of the db is null.
	 * @return true if "COD_AREA_EJEC" tabla field is null.
	 */
	public boolean isNullCodAreaEjec() {
		return codAreaEjecNull;
	}

	/** Gets the "DES_AREA_EJEC" field of the db.
	 * @return The value of the db field "DES_AREA_EJEC", "" when it is null.
	 */
	public String getDesAreaEjec() {
		return desAreaEjec==null? "" : desAreaEjec.equals("null") ? "" : desAreaEjec;
	}

	/** Sets the "DES_AREA_EJEC" field of the db.
	 * @param _desAreaEjec The value to set in the db field "DES_AREA_EJEC".
	 */
	public void setDesAreaEjec(String _desAreaEjec) {
		desAreaEjec = _desAreaEjec;
		desAreaEjecModified = true;
		desAreaEjecNull = desAreaEjec == null;
	}

	/** Sets the "DES_AREA_EJEC" field of the db to null value.
	 */
	public void setNullDesAreaEjec() {
		desAreaEjec = null;
		desAreaEjecModified = true;
		desAreaEjecNull = true;
	}

	/** Finds out if the "DES_AREA_EJEC" field of the db is null.
	 * @return true if "DES_AREA_EJEC" tabla field is null.
	 */
	public boolean isNullDesAreaEjec() {
		return desAreaEjecNull;
	}

	/** Gets the "COPIA_SOLICITANTE" field of the db.
	 * @return The value of the db field "COPIA_SOLICITANTE".
	 */
	public boolean getCopiaSolicitante() {
		// As with the other boolean columns, false is returned both for false and for null.
		return copiaSolicitante;
	}

	/** Sets the "COPIA_SOLICITANTE" field of the db.
	 * @param _copiaSolicitante The value to set in the db field "COPIA_SOLICITANTE".
	 */
	public void setCopiaSolicitante(boolean _copiaSolicitante) {
		copiaSolicitante = _copiaSolicitante;
		copiaSolicitanteModified = true;
		// Setting either true or false clears the null flag.
		copiaSolicitanteNull = false;
	}

	/** Sets the "COPIA_SOLICITANTE" field of the db to null value.
	 */
	public void setNullCopiaSolicitante() {
		copiaSolicitante = false;
		copiaSolicitanteModified = true;
		copiaSolicitanteNull = true;
	}

	/** Sums the "COPIA_SOLICITANTE" field of the db over the rows matching the criteria.
	 * @return The sum of the "COPIA_SOLICITANTE" field.
	 */
	public static double sumCopiaSolicitante(Connection _connection, String _where) throws SQLException {
		// The boolean column COPIA_SOLICITANTE is summed through the same numeric sumByCriteria
		// path as the long columns.
		return sumByCriteria(_connection, _where, "COPIA_SOLICITANTE");
	}

	/** Finds out if the "COPIA_SOLICITANTE" field of the db is null.
	 * @return true if "COPIA_SOLICITANTE" tabla field is null.
	 */
	public boolean isNullCopiaSolicitante() {
		return copiaSolicitanteNull;
	}

	/** Gets the "ORD_EJECUCION" field of the db.
	 * @return The value of the db field "ORD_EJECUCION".
	 */
	public boolean getOrdEjecucion() {
		// ORD_EJECUCION returns false when null. Read isNullOrdEjecucion before treating false as
		// a stored value.
		return ordEjecucion;
	}

	/** Sets the "ORD_EJECUCION" field of the db.
	 * @param _ordEjecucion The value to set in the db field "ORD_EJECUCION".
	 */
	public void setOrdEjecucion(boolean _ordEjecucion) {
		ordEjecucion = _ordEjecucion;
		ordEjecucionModified = true;
		ordEjecucionNull = false;
	}

	/** Sets the "ORD_EJECUCION" field of the db to null value.
	 */
	public void setNullOrdEjecucion() {
		ordEjecucion = false;
		ordEjecucionModified = true;
		ordEjecucionNull = true;
	}

	/** Sums the "ORD_EJECUCION" field of the db over the rows matching the criteria.
	 * @return The sum of the "ORD_EJECUCION" field.
	 */
	public static double sumOrdEjecucion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ORD_EJECUCION");
	}

	/** Finds out if the "ORD_EJECUCION" field of the db is null.
	 * @return true if "ORD_EJECUCION" tabla field is null.
	 */
	public boolean isNullOrdEjecucion() {
		return ordEjecucionNull;
	}

	/** Gets the "ORD_LEVANTAMIENTO" field of the db.
	 * @return The value of the db field "ORD_LEVANTAMIENTO".
	 */
	public boolean getOrdLevantamiento() {
		// ORD_LEVANTAMIENTO returns false when null. Read isNullOrdLevantamiento before treating
		// false as a stored value.
		return ordLevantamiento;
	}

	/** Sets the "ORD_LEVANTAMIENTO" field of the db.
	 * @param _ordLevantamiento The value to set in the db field "ORD_LEVANTAMIENTO".
	 */
	public void setOrdLevantamiento(boolean _ordLevantamiento) {
		ordLevantamiento = _ordLevantamiento;
		ordLevantamientoModified = true;
		ordLevantamientoNull = false;
	}

	/** Sets the "ORD_LEVANTAMIENTO" field of the db to null value.
	 */
	public void setNullOrdLevantamiento() {
		ordLevantamiento = false;
		ordLevantamientoModified = true;
		ordLevantamientoNull = true;
	}

	/** Sums the "ORD_LEVANTAMIENTO" field of the db over the rows matching the criteria.
	 * @return The sum of the "ORD_LEVANTAMIENTO" field.
	 */
	public static double sumOrdLevantamiento(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ORD_LEVANTAMIENTO");
	}

	/** Finds out if the "ORD_LEVANTAMIENTO" field of the db is null.
	 * @return true if "ORD_LEVANTAMIENTO" tabla field is null.
	 */
	public boolean isNullOrdLevantamiento() {
		return ordLevantamientoNull;
	}

	/** Gets the "ORD_PRUEBAS" field of the db.
	 * @return The value of the db field "ORD_PRUEBAS".
	 */
	public boolean getOrdPruebas() {
		// ORD_PRUEBAS returns false when null. Read isNullOrdPruebas before treating false as a
		// stored value.
		return ordPruebas;
	}

	/** Sets the "ORD_PRUEBAS" field of the db.
	 * @param _ordPruebas The value to set in the db field "ORD_PRUEBAS".
	 */
	public void setOrdPruebas(boolean _ordPruebas) {
		ordPruebas = _ordPruebas;
		ordPruebasModified = true;
		ordPruebasNull = false;
	}

	/** Sets the "ORD_PRUEBAS" field of the db to null value.
	 */
	public void setNullOrdPruebas() {
		ordPruebas = false;
		ordPruebasModified = true;
		ordPruebasNull = true;
	}

	/** Sums the "ORD_PRUEBAS" field of the db over the rows matching the criteria.
	 * @return The sum of the "ORD_PRUEBAS" field.
	 */
	public static double sumOrdPruebas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ORD_PRUEBAS");
	}

	/** Finds out if the "ORD_PRUEBAS" field of the db is null.
	 * @return true if "ORD_PRUEBAS" tabla field is null.
	 */
	public boolean isNullOrdPruebas() {
		return ordPruebasNull;
	}

	/** Gets the "ORD_VUELTA_DESC" field of the db.
	 * @return The value of the db field "ORD_VUELTA_DESC".
	 */
	public boolean getOrdVueltaDesc() {
		// ORD_VUELTA_DESC returns false when null. Read isNullOrdVueltaDesc before treating false
		// as a stored value.
		return ordVueltaDesc;
	}

	/** Sets the "ORD_VUELTA_DESC" field of the db.
	 * @param _ordVueltaDesc The value to set in the db field "ORD_VUELTA_DESC".
	 */
	public void setOrdVueltaDesc(boolean _ordVueltaDesc) {
		ordVueltaDesc = _ordVueltaDesc;
		ordVueltaDescModified = true;
		ordVueltaDescNull = false;
	}

	/** Sets the "ORD_VUELTA_DESC" field of the db to null value.
	 */
	public void setNullOrdVueltaDesc() {
		ordVueltaDesc = false;
		ordVueltaDescModified = true;
		ordVueltaDescNull = true;
	}

	/** Sums the "ORD_VUELTA_DESC" field of the db over the rows matching the criteria.
	 * @return The sum of the "ORD_VUELTA_DESC" field.
	 */
	public static double sumOrdVueltaDesc(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ORD_VUELTA_DESC");
	}

	/** Finds out if the "ORD_VUELTA_DESC" field of the db is null.
	 * @return true if "ORD_VUELTA_DESC" tabla field is null.
	 */
	public boolean isNullOrdVueltaDesc() {
		return ordVueltaDescNull;
	}

	/** Gets the "IND_DESCARGADO" field of the db.
	 * @return The value of the db field "IND_DESCARGADO".
	 */
	public boolean getIndDescargado() {
		// IND_DESCARGADO returns false when null. Read isNullIndDescargado before treating false
		// as a stored value.
		return indDescargado;
	}

	/** Sets the "IND_DESCARGADO" field of the db.
	 * @param _indDescargado The value to set in the db field "IND_DESCARGADO".
	 */
	public void setIndDescargado(boolean _indDescargado) {
		indDescargado = _indDescargado;
		indDescargadoModified = true;
		indDescargadoNull = false;
	}

	/** Sets the "IND_DESCARGADO" field of the db to null value.
	 */
	public void setNullIndDescargado() {
		indDescargado = false;
		indDescargadoModified = true;
		indDescargadoNull = true;
	}

	/** Sums the "IND_DESCARGADO" field of the db over the rows matching the criteria.
	 * @return The sum of the "IND_DESCARGADO" field.
	 */
	public static double sumIndDescargado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_DESCARGADO");
	}

	/** Finds out if the "IND_DESCARGADO" field of the db is null.
	 * @return true if "IND_DESCARGADO" tabla field is null.
	 */
	public boolean isNullIndDescargado() {
		return indDescargadoNull;
	}

	/** Gets the "IND_TIERRA" field of the db.
	 * @return The value of the db field "IND_TIERRA".
	 */
	public boolean getIndTierra() {
		// IND_TIERRA returns false when null. Read isNullIndTierra before treating false as a
		// stored value.
		return indTierra;
	}

	/** Sets the "IND_TIERRA" field of the db.
	 * @param _indTierra The value to set in the db field "IND_TIERRA".
	 */
	public void setIndTierra(boolean _indTierra) {
		indTierra = _indTierra;
		indTierraModified = true;
		indTierraNull = false;
	}

	/** Sets the "IND_TIERRA" field of the db to null value.
	 */
	public void setNullIndTierra() {
		indTierra = false;
		indTierraModified = true;
		indTierraNull = true;
	}

	/** Sums the "IND_TIERRA" field of the db over the rows matching the criteria.
	 * @return The sum of the "IND_TIERRA" field.
	 */
	public static double sumIndTierra(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_TIERRA");
	}

	/** Finds out if the "IND_TIERRA" field of the db is null.
	 * @return true if "IND_TIERRA" tabla field is null.
	 */
	public boolean isNullIndTierra() {
		return indTierraNull;
	}

	/** Gets the "TOMAS_TIERRA" field of the db.
	 * @return The value of the db field "TOMAS_TIERRA".
	 */
	public long getTomasTierra() {
		// A count of 0 and a null column both read as 0. isNullTomasTierra separates them.
		return tomasTierra;
	}

	/** Sets the "TOMAS_TIERRA" field of the db.
	 * @param _tomasTierra The value to set in the db field "TOMAS_TIERRA".
	 */
	public void setTomasTierra(long _tomasTierra) {
		tomasTierra = _tomasTierra;
		tomasTierraModified = true;
		tomasTierraNull = false;
	}

	/** Sets the "TOMAS_TIERRA" field of the db to null value.
	 */
	public void setNullTomasTierra() {
		// The placeholder 0 adds nothing to sums computed here. The row still counts as null only
		// through tomasTierraNull.
		tomasTierra = 0;
		tomasTierraModified = true;
		tomasTierraNull = true;
	}

	/** Sums the "TOMAS_TIERRA" field of the db over the rows matching the criteria.
	 * @return The sum of the "TOMAS_TIERRA" field.
	 */
	public static double sumTomasTierra(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TOMAS_TIERRA");
	}

	/** Finds out if the "TOMAS_TIERRA" field of the db is null.
	 * @return true if "TOMAS_TIERRA" tabla field is null.
	 */
	public boolean isNullTomasTierra() {
		return tomasTierraNull;
	}

	/** Gets the "FEC_AUTORIZACION" field of the db.
	 * @return The value of the db field "FEC_AUTORIZACION".
	 */
	public Date getFecAutorizacion() {
		// The time of day is present only if the value came through setFecAutorizacionExtended.
		return fecAutorizacion;
	}

	/** Sets the "FEC_AUTORIZACION" field of the db.
	 * @param _fecAutorizacion The date to set in the db field "FEC_AUTORIZACION".
	 * The time will be ignored.
	 */
	public void setFecAutorizacion(Date _fecAutorizacion) {
		// The time of day is dropped through the same helper used for FEC_HOR_ACT. The null flag
		// below is taken from the converted value.
		fecAutorizacion = SQLLanguageHelper.simpleDateWithoutTime(_fecAutorizacion);
		fecAutorizacionModified = true;
		fecAutorizacionNull = fecAutorizacion == null;
	}

	/** Sets the "FEC_AUTORIZACION" field of the db.
	 * @param _fecAutorizacion The date to set in the db field "FEC_AUTORIZACION",
	 * keeping its time.
	 */
	public void setFecAutorizacionExtended(Date _fecAutorizacion) {
		// Stores the caller's Date reference unchanged, time included.
		fecAutorizacion = _fecAutorizacion;
		fecAutorizacionModified = true;
		fecAutorizacionNull = fecAutorizacion == null;
	}

	/** Sets the "FEC_AUTORIZACION" field of the db to null value.
	 */
	public void setNullFecAutorizacion() {
		fecAutorizacion = null;
		fecAutorizacionModified = true;
		fecAutorizacionNull = true;
	}

	/** Finds out if the "FEC_AUTORIZACION" field of the db is null.
	 * @return true if "FEC_AUTORIZACION" tabla field is null.
	 */
	public boolean isNullFecAutorizacion() {
		return fecAutorizacionNull;
	}

	/** Gets the "DES_MEDICIONES" field of the db.
	 * @return The value of the db field "DES_MEDICIONES", "" when it is null.
	 */
	public String getDesMediciones() {
		// A stored empty string and a null column look the same through this getter.
		return desMediciones==null? "" : desMediciones.equals("null") ? "" : desMediciones;
	}

	/** Sets the "DES_MEDICIONES" field of the db.
	 * @param _desMediciones The value to set in the db field "DES_MEDICIONES".
	 */
	public void setDesMediciones(String _desMediciones) {
		desMediciones = _desMediciones;
		desMedicionesModified = true;
		desMedicionesNull = desMediciones == null;
	}

	/** Sets the "DES_MEDICIONES" field of the db to null value.
	 */
	public void setNullDesMediciones() {
		desMediciones = null;
		desMedicionesModified = true;
		desMedicionesNull = true;
	}

	/** Finds out if the "DES_MEDICIONES" field of the db is null.
	 * @return true if "DES_MEDICIONES" tabla field is null.
	 */
	public boolean isNullDesMediciones() {
		return desMedicionesNull;
	}

	/** Gets the "OBSERVACIONES" field of the db.
	 * @return The value of the db field "OBSERVACIONES", "" when it is null.
	 */
	public String getObservaciones() {
		// The text "null" also reads as "" even though isNullObservaciones reports false for it.
		return observaciones==null? "" : observaciones.equals("null") ? "" : observaciones;
	}

	/** Sets the "OBSERVACIONES" field of the db.
	 * @param _observaciones The value to set in the db field "OBSERVACIONES".
	 */
	public void setObservaciones(String _observaciones) {
		observaciones = _observaciones;
		observacionesModified = true;
		observacionesNull = observaciones == null;
	}

	/** Sets the "OBSERVACIONES" field of the db to null value.
	 */
	public void setNullObservaciones() {
		observaciones = null;
		observacionesModified = true;
		observacionesNull = true;
	}

	/** Finds out if the "OBSERVACIONES" field of the db is null.
	 * @return true if "OBSERVACIONES" tabla field is null.
	 */
	public boolean isNullObservaciones() {
		return observacionesNull;
	}

	/** Gets the "EJECUTOR_EXTERNO" field of the db.
	 * @return The value of the db field "EJECUTOR_EXTERNO".
	 */
	public long getEjecutorExterno() {
		// EJECUTOR_EXTERNO is a long. 0 is returned when it is null.
		return ejecutorExterno;
	}

	/** Sets the "EJECUTOR_EXTERNO" field of the db.
	 * @param _ejecutorExterno The value to set in the db field "EJECUTOR_EXTERNO".
	 */
	public void setEjecutorExterno(long _ejecutorExterno) {
		ejecutorExterno = _ejecutorExterno;
		ejecutorExternoModified = true;
		ejecutorExternoNull = false;
	}

	/** Sets the "EJECUTOR_EXTERNO" field of the db to null value.
	 */
	public void setNullEjecutorExterno() {
		// 0 here is a placeholder, not a stored value. A later setEjecutorExterno(0) is a
		// different state, since it clears the null flag.
		ejecutorExterno = 0;
		ejecutorExternoModified = true;
		ejecutorExternoNull = true;
	}

	/** Sums the "EJECUTOR_EXTERNO" field of the db over the rows matching the criteria.
	 * @return The sum of the "EJECUTOR_EXTERNO" field.
	 */
	public static double sumEjecutorExterno(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "EJECUTOR_EXTERNO");
	}

	/** Finds out if the "EJECUTOR_EXTERNO" field of the db is null.
	 * @return true if "EJECUTOR_EXTERNO" tabla field is null.
	 */
	public boolean isNullEjecutorExterno() {
		return ejecutorExternoNull;
	}

	/** Gets the "DESCARGO_AUT" field of the db.
	 * @return The value of the db field "DESCARGO_AUT".
	 */
	public long getDescargoAut() {
		// DESCARGO_AUT returns 0 for null as well as for a stored 0.
		return descargoAut;
	}

	/** Sets the "DESCARGO_AUT" field of the db.
	 * @param _descargoAut The value to set in the db field "DESCARGO_AUT".
	 */
	public void setDescargoAut(long _descargoAut) {
		descargoAut = _descargoAut;
		descargoAutModified = true;
		descargoAutNull = false;
	}

	/** Sets the "DESCARGO_AUT" field of the db to null value.
	 */
	public void setNullDescargoAut() {
		descargoAut = 0;
		descargoAutModified = true;
		descargoAutNull = true;
	}

	/** Sums the "DESCARGO_AUT" field of the db over the rows matching the criteria.
	 * @return The sum of the "DESCARGO_AUT" field.
	 */
	public static double sumDescargoAut(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DESCARGO_AUT");
	}

	/** Finds out if the "DESCARGO_AUT" field of the db is null.
	 * @return true if "DESCARGO_AUT" tabla field is null.
	 */
	public boolean isNullDescargoAut() {
		return descargoAutNull;
	}

	/** Gets the "PRUEBAS_AUT" field of the db.
	 * @return The value of the db field "PRUEBAS_AUT".
	 */
	public long getPruebasAut() {
		// PRUEBAS_AUT returns 0 for null as well as for a stored 0.
		return pruebasAut;
	}

	/** Sets the "PRUEBAS_AUT" field of the db.
	 * @param _pruebasAut The value to set in the db field "PRUEBAS_AUT".
	 */
	public void setPruebasAut(long _pruebasAut) {
		pruebasAut = _pruebasAut;
		pruebasAutModified = true;
		pruebasAutNull = false;
	}

	/** Sets the "PRUEBAS_AUT" field of the db to null value.
	 */
	public void setNullPruebasAut() {
		pruebasAut = 0;
		pruebasAutModified = true;
		pruebasAutNull = true;
	}

	/** Sums the "PRUEBAS_AUT" field of the db over the rows matching the criteria.
	 * @return The sum of the "PRUEBAS_AUT" field.
	 */
	public static double sumPruebasAut(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PRUEBAS_AUT");
	}

	/** Finds out if the "PRUEBAS_AUT" field of the db is null.
	 * @return true if "PRUEBAS_AUT" tabla field is null.
	 */
	public boolean isNullPruebasAut() {
		return pruebasAutNull;
	}

	/** Gets the "ELEMENTOS_ADICIONALES" field of the db.
	 * @return The value of the db field "ELEMENTOS_ADICIONALES", "" when it is null.
	 */
	public String getElementosAdicionales() {
		// ELEMENTOS_ADICIONALES follows the same folding of null and "null" into "".
		return elementosAdicionales==null? "" : elementosAdicionales.equals("null") ? "" : elementosAdicionales;
	}

	/** Sets the "ELEMENTOS_ADICIONALES" field of the db.
	 * @param _elementosAdicionales The value to set in the db field "ELEMENTOS_ADICIONALES".
	 */
	public void setElementosAdicionales(String _elementosAdicionales) {
		elementosAdicionales = _elementosAdicionales;
		elementosAdicionalesModified = true;
		elementosAdicionalesNull = elementosAdicionales == null;
	}

	/** Sets the "ELEMENTOS_ADICIONALES" field of the db to null value.
	 */
	public void setNullElementosAdicionales() {
		elementosAdicionales = null;
		elementosAdicionalesModified = true;
		elementosAdicionalesNull = true;
	}

	/** Finds out if the "ELEMENTOS_ADICIONALES" field of the db is null.
	 * @return true if "ELEMENTOS_ADICIONALES" tabla field is null.
	 */
	public boolean isNullElementosAdicionales() {
		return elementosAdicionalesNull;
	}

	/** Gets the "OTRAS_CONDICIONES" field of the db.
	 * @return The value of the db field "OTRAS_CONDICIONES", "" when it is null.
	 */
	public String getOtrasCondiciones() {
		return otrasCondiciones==null? "" : otrasCondiciones.equals("null") ? "" : otrasCondiciones;
	}

	/** Sets the "OTRAS_CONDICIONES" field of the db.
	 * @param _otrasCondiciones The value to set in the db field "OTRAS_CONDICIONES".
	 */
	public void setOtrasCondiciones(String _otrasCondiciones) {
		otrasCondiciones = _otrasCondiciones;
		otrasCondicionesModified = true;
		otrasCondicionesNull = otrasCondiciones == null;
	}

	/** Sets the "OTRAS_CONDICIONES" field of the db to null value.
	 */
	public void setNullOtrasCondiciones() {
		otrasCondiciones = null;
		otrasCondicionesModified = true;
		otrasCondicionesNull = true;
	}

	/** Finds out if the "OTRAS_CONDICIONES" field of the db is null.
	 * @return true if "OTRAS_CONDICIONES" tabla field is null.
	 */
	public boolean isNullOtrasCondiciones() {
		return otrasCondicionesNull;
	}

	/** Gets the "COD_AREA_SUPERVISOR" field of the db.
	 * @return The value of the db field "COD_AREA_SUPERVISOR", "" when it is null.
	 */
	public String getCodAreaSupervisor() {
		// An empty result may mean null, "null" or an empty string. isNullCodAreaSupervisor shows
		// only the first case.
		return codAreaSupervisor==null? "" : codAreaSupervisor.equals("null") ? "" : codAreaSupervisor;
	}

	/** Sets the "COD_AREA_SUPERVISOR" field of the db.
	 * @param _codAreaSupervisor The value to set in the db field "COD_AREA_SUPERVISOR".
	 */
	public void setCodAreaSupervisor(String _codAreaSupervisor) {
		codAreaSupervisor = _codAreaSupervisor;
		codAreaSupervisorModified = true;
		codAreaSupervisorNull = codAreaSupervisor == null;
	}

	/** Sets the "COD_AREA_SUPERVISOR" field of the db to null value.
	 */
	public void setNullCodAreaSupervisor() {
		codAreaSupervisor = null;
		codAreaSupervisorModified = true;
		codAreaSupervisorNull = true;
	}

	/** Finds out if the "COD_AREA_SUPERVISOR" field of the db is null.
	 * @return true if "COD_AREA_SUPERVISOR" tabla field is null.
	 */
	public boolean isNullCodAreaSupervisor() {
		return codAreaSupervisorNull;
	}

	/** Gets the "ELEM_ADIC_AUTORIZANTE" field of the db.
	 * @return The value of the db field "ELEM_ADIC_AUTORIZANTE", "" when it is null.
	 */
	public String getElemAdicAutorizante() {
		// The getter still turns null and the text "null" into "". Because there is no null flag,
		// nothing here can tell those apart from an empty string.
		return elemAdicAutorizante==null? "" : elemAdicAutorizante.equals("null") ? "" : elemAdicAutorizante;
	}

     /**
      * Setter method for ELEM_ADIC_AUTORIZANTE column	
      */
	public void setElemAdicAutorizante(String _elemAdicAutorizante) {
		elemAdicAutorizante = _elemAdicAutorizante;
		elemAdicAutorizanteModified = true;
		// Only a Java null sets the null flag. An empty string counts as a value and leaves the
		// column non-null.
		elemAdicAutorizanteNull = (elemAdicAutorizante == null) ? true : false;
	}
	
     /**
      * Set the column ELEM_ADIC_AUTORIZANTE to null
      */
	public void setNullElemAdicAutorizante() {
		// The field is set to null in the same step as the flag, so the stored value and
		// isNullElemAdicAutorizante stay consistent.
		elemAdicAutorizante = null;
		elemAdicAutorizanteModified = true;
		elemAdicAutorizanteNull = true;
	}

     /**
      * Query if the column ELEM_ADIC_AUTORIZANTE is currently null
      */
	public boolean isNullElemAdicAutorizante() {
		return elemAdicAutorizanteNull;
	}
     /**
      * Getter method for NUM_DIAS_DEV column	
      */
	public long getNumDiasDev() {
		return numDiasDev;
	}
	
     /**
      * Setter method for NUM_DIAS_DEV column	
      */
	public void setNumDiasDev(long _numDiasDev) {
		numDiasDev = _numDiasDev;
		numDiasDevModified = true;
		// A primitive long cannot hold null, so any argument clears the null flag, including 0.
		numDiasDevNull = false;
	}
	
     /**
      * Set the column NUM_DIAS_DEV to null
      */
	public void setNullNumDiasDev() {
		// The field goes back to 0, so getNumDiasDev returns 0 while the column is null. A stored
		// 0 and a null column then read the same, and only isNullNumDiasDev tells them apart.
		numDiasDev = 0;
		numDiasDevModified = true;
		numDiasDevNull = true;
	}

    /**
     * Sums all the values of the persistent field NumDiasDev
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumNumDiasDev(java.sql.Connection _connection, String _where) throws SQLException {
        // Passes the literal column name and the caller's _where text straight to sumByCriteria.
        // The name must match the SQL column exactly, and the total comes back as a double even
        // though the field is a long.
        return sumByCriteria(_connection, _where, "NUM_DIAS_DEV");
    }

     /**
      * Query if the column NUM_DIAS_DEV is currently null
      */
	public boolean isNullNumDiasDev() {
		return numDiasDevNull;
	}
     /**
      * Getter method for ID_PTCC_TIPO column	
      */
	public long getIdPtccTipo() {
		return idPtccTipo;
	}
	
     /**
      * Setter method for ID_PTCC_TIPO column	
      */
	public void setIdPtccTipo(long _idPtccTipo) {
		idPtccTipo = _idPtccTipo;
		idPtccTipoModified = true;
		// Any argument, 0 included, marks the column as non-null, since a long has no null value.
		idPtccTipoNull = false;
	}
	
     /**
      * Set the column ID_PTCC_TIPO to null
      */
	public void setNullIdPtccTipo() {
		// Resets the field to 0, so getIdPtccTipo alone cannot tell a null column from a stored 0.
		// Check isNullIdPtccTipo first.
		idPtccTipo = 0;
		idPtccTipoModified = true;
		idPtccTipoNull = true;
	}

    /**
     * Sums all the values of the persistent field IdPtccTipo
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumIdPtccTipo(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PTCC_TIPO");
    }

     /**
      * Query if the column ID_PTCC_TIPO is currently null
      */
	public boolean isNullIdPtccTipo() {
		return idPtccTipoNull;
	}
     /**
      * Getter method for IMPRESO column	
      */
	public boolean getImpreso() {
		return impreso;
	}
	
     /**
      * Setter method for IMPRESO column	
      */
	public void setImpreso(boolean _impreso) {
		impreso = _impreso;
		impresoModified = true;
		// A primitive boolean has no null value, so passing false here still marks the column as
		// non-null.
		impresoNull = false;
	}
	
     /**
      * Set the column IMPRESO to null
      */
	public void setNullImpreso() {
		// Leaves the field at false while the column is null, which reads the same as a stored
		// false. isNullImpreso is the only way to tell them apart.
		impreso = false;
		impresoModified = true;
		impresoNull = true;
	}

    /**
     * Sums all the values of the persistent field Impreso
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumImpreso(java.sql.Connection _connection, String _where) throws SQLException {
        // Goes through the same sumByCriteria call as the numeric columns, naming the IMPRESO
        // column and passing _where unchanged.
        return sumByCriteria(_connection, _where, "IMPRESO");
    }

     /**
      * Query if the column IMPRESO is currently null
      */
	public boolean isNullImpreso() {
		return impresoNull;
	}
     /**
      * Getter method for AUXILIAR column	
      */
	public boolean getAuxiliar() {
		return auxiliar;
	}
	
     /**
      * Setter method for AUXILIAR column	
      */
	public void setAuxiliar(boolean _auxiliar) {
		auxiliar = _auxiliar;
		auxiliarModified = true;
		auxiliarNull = false;
	}
	
     /**
      * Set the column AUXILIAR to null
      */
	public void setNullAuxiliar() {
		// The field reads false while the column is null. Check isNullAuxiliar before trusting
		// getAuxiliar.
		auxiliar = false;
		auxiliarModified = true;
		auxiliarNull = true;
	}

    /**
     * Sums all the values of the persistent field Auxiliar
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumAuxiliar(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "AUXILIAR");
    }

     /**
      * Query if the column AUXILIAR is currently null
      */
	public boolean isNullAuxiliar() {
		return auxiliarNull;
	}
     /**
      * Getter method for PERM_TR_AUX column	
      */
	public String getPermTrAux() {
		// An empty string comes back both when the field is null and when it holds the literal
		// text "null". isNullPermTrAux only tracks a Java null given to the setter, so after
		// setPermTrAux("null") the flag reads false while this getter returns "".
		if ( permTrAux == null )
			return "";	
		if ( permTrAux.equals("null") )
			return "";
		return permTrAux;
	}
	
     /**
      * Setter method for PERM_TR_AUX column	
      */
	public void setPermTrAux(String _permTrAux) {
		permTrAux = _permTrAux;
		permTrAuxModified = true;
		// Only a Java null sets the flag. Both "" and the text "null" leave it false, even though
		// getPermTrAux returns "" for either.
		permTrAuxNull = (permTrAux == null) ? true : false;
	}
	
     /**
      * Set the column PERM_TR_AUX to null
      */
	public void setNullPermTrAux() {
		permTrAux = null;
		permTrAuxModified = true;
		permTrAuxNull = true;
	}

     /**
      * Query if the column PERM_TR_AUX is currently null
      */
	public boolean isNullPermTrAux() {
		return permTrAuxNull;
	}
     /**
      * Getter method for PRUEBAS_LAA column	
      */
	public boolean getPruebasLaa() {
		return pruebasLaa;
	}
	
     /**
      * Setter method for PRUEBAS_LAA column	
      */
	public void setPruebasLaa(boolean _pruebasLaa) {
		pruebasLaa = _pruebasLaa;
		pruebasLaaModified = true;
		pruebasLaaNull = false;
	}
	
     /**
      * Set the column PRUEBAS_LAA to null
      */
	public void setNullPruebasLaa() {
		// The field reads false while the column is null. Check isNullPruebasLaa before trusting
		// getPruebasLaa.
		pruebasLaa = false;
		pruebasLaaModified = true;
		pruebasLaaNull = true;
	}

    /**
     * Sums all the values of the persistent field PruebasLaa
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumPruebasLaa(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "PRUEBAS_LAA");
    }

     /**
      * Query if the column PRUEBAS_LAA is currently null
      */
	public boolean isNullPruebasLaa() {
		return pruebasLaaNull;
	}
     /**
      * Getter method for OT_EXTERNA column	
      */
	public boolean getOtExterna() {
		return otExterna;
	}
	
     /**
      * Setter method for OT_EXTERNA column	
      */
	public void setOtExterna(boolean _otExterna) {
		otExterna = _otExterna;
		otExternaModified = true;
		otExternaNull = false;
	}
	
     /**
      * Set the column OT_EXTERNA to null
      */
	public void setNullOtExterna() {
		// The field reads false while the column is null. Check isNullOtExterna before trusting
		// getOtExterna.
		otExterna = false;
		otExternaModified = true;
		otExternaNull = true;
	}

    /**
     * Sums all the values of the persistent field OtExterna
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumOtExterna(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OT_EXTERNA");
    }

     /**
      * Query if the column OT_EXTERNA is currently null
      */
	public boolean isNullOtExterna() {
		return otExternaNull;
	}
     /**
      * Getter method for FECHA_FIN_ACORDADA column	
      */
	public Date getFechaFinAcordada() {
		return fechaFinAcordada;
	}
	
     /**
      * Setter method for FECHA_FIN_ACORDADA column	
      */
	public void setFechaFinAcordada(Date _fechaFinAcordada) {
		// The helper drops the time of day before the value is stored. The null flag is computed
		// from the stored result, not from the argument, so it follows whatever the helper returns
		// for its input.
		fechaFinAcordada = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fechaFinAcordada);
		fechaFinAcordadaModified = true;
		fechaFinAcordadaNull = (fechaFinAcordada == null) ? true : false;
	}
	
     /**
      * Setter method for FECHA_FIN_ACORDADA column	
      * This setter permits to set the time besides the date
      * of a datetime value. 
      */
	public void setFechaFinAcordadaExtended(Date _fechaFinAcordada) {
		// Stores the argument exactly as given, time of day included. This is the only difference
		// from setFechaFinAcordada, which passes the date through simpleDateWithoutTime first.
		fechaFinAcordada = _fechaFinAcordada;
		fechaFinAcordadaModified = true;
		fechaFinAcordadaNull = (fechaFinAcordada == null) ? true : false;
	}
	
     /**
      * Set the column FECHA_FIN_ACORDADA to null
      */
	public void setNullFechaFinAcordada() {
		fechaFinAcordada = null;
		fechaFinAcordadaModified = true;
		// Clears both the value and the flag together, so isNullFechaFinAcordada and
		// getFechaFinAcordada agree after this call.
		fechaFinAcordadaNull = true;
	}

     /**
      * Query if the column FECHA_FIN_ACORDADA is currently null
      */
	public boolean isNullFechaFinAcordada() {
		return fechaFinAcordadaNull;
	}
     /**
      * Getter method for DEV_DIARIA column	
      */
	public long getDevDiaria() {
		return devDiaria;
	}
	
     /**
      * Setter method for DEV_DIARIA column	
      */
	public void setDevDiaria(long _devDiaria) {
		devDiaria = _devDiaria;
		devDiariaModified = true;
		devDiariaNull = false;
	}
	
     /**
      * Set the column DEV_DIARIA to null
      */
	public void setNullDevDiaria() {
		// Resets the field to 0, so getDevDiaria returns 0 for a null column as well as for a
		// stored 0.
		devDiaria = 0;
		devDiariaModified = true;
		devDiariaNull = true;
	}

    /**
     * Sums all the values of the persistent field DevDiaria
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumDevDiaria(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DEV_DIARIA");
    }

     /**
      * Query if the column DEV_DIARIA is currently null
      */
	public boolean isNullDevDiaria() {
		return devDiariaNull;
	}
     /**
      * Getter method for DEV_FINDE column	
      */
	public long getDevFinde() {
		return devFinde;
	}
	
     /**
      * Setter method for DEV_FINDE column	
      */
	public void setDevFinde(long _devFinde) {
		devFinde = _devFinde;
		devFindeModified = true;
		devFindeNull = false;
	}
	
     /**
      * Set the column DEV_FINDE to null
      */
	public void setNullDevFinde() {
		// Resets the field to 0, so getDevFinde returns 0 for a null column as well as for a
		// stored 0.
		devFinde = 0;
		devFindeModified = true;
		devFindeNull = true;
	}

    /**
     * Sums all the values of the persistent field DevFinde
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumDevFinde(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DEV_FINDE");
    }

     /**
      * Query if the column DEV_FINDE is currently null
      */
	public boolean isNullDevFinde() {
		return devFindeNull;
	}
     /**
      * Getter method for SISTEMAS_CONTROL column	
      */
	public boolean getSistemasControl() {
		return sistemasControl;
	}
	
     /**
      * Setter method for SISTEMAS_CONTROL column	
      */
	public void setSistemasControl(boolean _sistemasControl) {
		sistemasControl = _sistemasControl;
		sistemasControlModified = true;
		sistemasControlNull = false;
	}
	
     /**
      * Set the column SISTEMAS_CONTROL to null
      */
	public void setNullSistemasControl() {
		// The field reads false while the column is null. Only isNullSistemasControl separates
		// that from a stored false.
		sistemasControl = false;
		sistemasControlModified = true;
		sistemasControlNull = true;
	}

    /**
     * Sums all the values of the persistent field SistemasControl
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumSistemasControl(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SISTEMAS_CONTROL");
    }

     /**
      * Query if the column SISTEMAS_CONTROL is currently null
      */
	public boolean isNullSistemasControl() {
		return sistemasControlNull;
	}
     /**
      * Getter method for REMOTAS_TELEC column	
      */
	public boolean getRemotasTelec() {
		return remotasTelec;
	}
	
     /**
      * Setter method for REMOTAS_TELEC column	
      */
	public void setRemotasTelec(boolean _remotasTelec) {
		remotasTelec = _remotasTelec;
		remotasTelecModified = true;
		remotasTelecNull = false;
	}
	
     /**
      * Set the column REMOTAS_TELEC to null
      */
	public void setNullRemotasTelec() {
		// The field reads false while the column is null. Only isNullRemotasTelec separates that
		// from a stored false.
		remotasTelec = false;
		remotasTelecModified = true;
		remotasTelecNull = true;
	}

    /**
     * Sums all the values of the persistent field RemotasTelec
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumRemotasTelec(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "REMOTAS_TELEC");
    }

     /**
      * Query if the column REMOTAS_TELEC is currently null
      */
	public boolean isNullRemotasTelec() {
		return remotasTelecNull;
	}
     /**
      * Getter method for COMUNICACIONES column	
      */
	public boolean getComunicaciones() {
		return comunicaciones;
	}
	
     /**
      * Setter method for COMUNICACIONES column	
      */
	public void setComunicaciones(boolean _comunicaciones) {
		comunicaciones = _comunicaciones;
		comunicacionesModified = true;
		comunicacionesNull = false;
	}
	
     /**
      * Set the column COMUNICACIONES to null
      */
	public void setNullComunicaciones() {
		// The field reads false while the column is null. Only isNullComunicaciones separates that
		// from a stored false.
		comunicaciones = false;
		comunicacionesModified = true;
		comunicacionesNull = true;
	}

    /**
     * Sums all the values of the persistent field Comunicaciones
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumComunicaciones(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COMUNICACIONES");
    }

     /**
      * Query if the column COMUNICACIONES is currently null
      */
	public boolean isNullComunicaciones() {
		return comunicacionesNull;
	}
     /**
      * Getter method for DESC_DELEGADO column	
      */
	public boolean getDescDelegado() {
		return descDelegado;
	}
	
     /**
      * Setter method for DESC_DELEGADO column	
      */
	public void setDescDelegado(boolean _descDelegado) {
		descDelegado = _descDelegado;
		descDelegadoModified = true;
		descDelegadoNull = false;
	}
	
     /**
      * Set the column DESC_DELEGADO to null
      */
	public void setNullDescDelegado() {
		// The field reads false while the column is null. Only isNullDescDelegado separates that
		// from a stored false.
		descDelegado = false;
		descDelegadoModified = true;
		descDelegadoNull = true;
	}

    /**
     * Sums all the values of the persistent field DescDelegado
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumDescDelegado(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DESC_DELEGADO");
    }

     /**
      * Query if the column DESC_DELEGADO is currently null
      */
	public boolean isNullDescDelegado() {
		return descDelegadoNull;
	}
     /**
      * Getter method for COMPROB_CCPH column	
      */
	public String getComprobCcph() {
		// Both a Java null and the text "null" come back as "". Use isNullComprobCcph, not this
		// result, to tell a null column from a stored value.
		if ( comprobCcph == null )
			return "";	
		if ( comprobCcph.equals("null") )
			return "";
		return comprobCcph;
	}
	
     /**
      * Setter method for COMPROB_CCPH column	
      */
	public void setComprobCcph(String _comprobCcph) {
		comprobCcph = _comprobCcph;
		comprobCcphModified = true;
		// Only a Java null sets the null flag. An empty string or the text "null" is stored as a
		// value.
		comprobCcphNull = (comprobCcph == null) ? true : false;
	}
	
     /**
      * Set the column COMPROB_CCPH to null
      */
	public void setNullComprobCcph() {
		comprobCcph = null;
		comprobCcphModified = true;
		comprobCcphNull = true;
	}

     /**
      * Query if the column COMPROB_CCPH is currently null
      */
	public boolean isNullComprobCcph() {
		return comprobCcphNull;
	}
     /**
      * Getter method for NUM_ZONAS_TRAB column	
      */
	public long getNumZonasTrab() {
		return numZonasTrab;
	}
	
     /**
      * Setter method for NUM_ZONAS_TRAB column	
      */
	public void setNumZonasTrab(long _numZonasTrab) {
		numZonasTrab = _numZonasTrab;
		numZonasTrabModified = true;
		numZonasTrabNull = false;
	}
	
     /**
      * Set the column NUM_ZONAS_TRAB to null
      */
	public void setNullNumZonasTrab() {
		// Resets the field to 0, so getNumZonasTrab returns 0 for a null column too.
		numZonasTrab = 0;
		numZonasTrabModified = true;
		numZonasTrabNull = true;
	}

    /**
     * Sums all the values of the persistent field NumZonasTrab
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumNumZonasTrab(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_ZONAS_TRAB");
    }

     /**
      * Query if the column NUM_ZONAS_TRAB is currently null
      */
	public boolean isNullNumZonasTrab() {
		return numZonasTrabNull;
	}
     /**
      * Getter method for MOTIVO_APLAZ column	
      */
	public String getMotivoAplaz() {
		// Both a Java null and the text "null" come back as "". The null flag can still be false
		// for the second case, because the setter checks only for a Java null.
		if ( motivoAplaz == null )
			return "";	
		if ( motivoAplaz.equals("null") )
			return "";
		return motivoAplaz;
	}
	
     /**
      * Setter method for MOTIVO_APLAZ column	
      */
	public void setMotivoAplaz(String _motivoAplaz) {
		motivoAplaz = _motivoAplaz;
		motivoAplazModified = true;
		motivoAplazNull = (motivoAplaz == null) ? true : false;
	}
	
     /**
      * Set the column MOTIVO_APLAZ to null
      */
	public void setNullMotivoAplaz() {
		motivoAplaz = null;
		motivoAplazModified = true;
		motivoAplazNull = true;
	}

     /**
      * Query if the column MOTIVO_APLAZ is currently null
      */
	public boolean isNullMotivoAplaz() {
		return motivoAplazNull;
	}
     /**
      * Getter method for TRAMITACION column	
      */
	public String getTramitacion() {
		// Both null and the literal "null" collapse to "". That also makes them look like a value
		// that really is empty, so compare against isNullTramitacion when that difference matters.
		if ( tramitacion == null )
			return "";	
		if ( tramitacion.equals("null") )
			return "";
		return tramitacion;
	}
	
     /**
      * Setter method for TRAMITACION column	
      */
	public void setTramitacion(String _tramitacion) {
		tramitacion = _tramitacion;
		tramitacionModified = true;
		tramitacionNull = (tramitacion == null) ? true : false;
	}
	
     /**
      * Set the column TRAMITACION to null
      */
	public void setNullTramitacion() {
		tramitacion = null;
		tramitacionModified = true;
		tramitacionNull = true;
	}

     /**
      * Query if the column TRAMITACION is currently null
      */
	public boolean isNullTramitacion() {
		return tramitacionNull;
	}
     /**
      * Getter method for OBSERVACION column	
      */
	public String getObservacion() {
		// Returns "" for a null field and for the literal "null". isNullObservacion stays false
		// for the literal, since only a Java null sets that flag.
		if ( observacion == null )
			return "";	
		if ( observacion.equals("null") )
			return "";
		return observacion;
	}
	
     /**
      * Setter method for OBSERVACION column	
      */
	public void setObservacion(String _observacion) {
		observacion = _observacion;
		observacionModified = true;
		observacionNull = (observacion == null) ? true : false;
	}
	
     /**
      * Set the column OBSERVACION to null
      */
	public void setNullObservacion() {
		observacion = null;
		observacionModified = true;
		observacionNull = true;
	}

     /**
      * Query if the column OBSERVACION is currently null
      */
	public boolean isNullObservacion() {
		return observacionNull;
	}
     /**
      * Getter method for OBSERV_PROGRAM column	
      */
	public String getObservProgram() {
		// Null and the literal "null" both read as "" here. The null flag follows only the Java
		// null passed to the setter.
		if ( observProgram == null )
			return "";	
		if ( observProgram.equals("null") )
			return "";
		return observProgram;
	}
	
     /**
      * Setter method for OBSERV_PROGRAM column	
      */
	public void setObservProgram(String _observProgram) {
		observProgram = _observProgram;
		observProgramModified = true;
		observProgramNull = (observProgram == null) ? true : false;
	}
	
     /**
      * Set the column OBSERV_PROGRAM to null
      */
	public void setNullObservProgram() {
		observProgram = null;
		observProgramModified = true;
		observProgramNull = true;
	}

     /**
      * Query if the column OBSERV_PROGRAM is currently null
      */
	public boolean isNullObservProgram() {
		return observProgramNull;
	}
     /**
      * Getter method for IND_MOBILE column	
      */
	public boolean getIndMobile() {
		return indMobile;
	}
	
     /**
      * Setter method for IND_MOBILE column	
      */
	public void setIndMobile(boolean _indMobile) {
		indMobile = _indMobile;
		indMobileModified = true;
		indMobileNull = false;
	}
	
     /**
      * Set the column IND_MOBILE to null
      */
	public void setNullIndMobile() {
		// The field reads false while the column is null. Only isNullIndMobile separates that from
		// a stored false.
		indMobile = false;
		indMobileModified = true;
		indMobileNull = true;
	}

    /**
     * Sums all the values of the persistent field IndMobile
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumIndMobile(java.sql.Connection _connection, String _where) throws SQLException {
        // The IND_MOBILE column name and the _where predicate text are handed to sumByCriteria
        // unchanged, and the total is a double.
        return sumByCriteria(_connection, _where, "IND_MOBILE");
    }

     /**
      * Query if the column IND_MOBILE is currently null
      */
	public boolean isNullIndMobile() {
		return indMobileNull;
	}
     /**
      * Getter method for TABLET_ORIGEN column	
      */
	public String getTabletOrigen() {
		// Null and the literal "null" both give "". After setTabletOrigen("null") the flag still
		// reports a non-null column.
		if ( tabletOrigen == null )
			return "";	
		if ( tabletOrigen.equals("null") )
			return "";
		return tabletOrigen;
	}
	
     /**
      * Setter method for TABLET_ORIGEN column	
      */
	public void setTabletOrigen(String _tabletOrigen) {
		tabletOrigen = _tabletOrigen;
		tabletOrigenModified = true;
		// Only a Java null sets the null flag. An empty string is stored as a value and reported
		// as non-null.
		tabletOrigenNull = (tabletOrigen == null) ? true : false;
	}
	
     /**
      * Set the column TABLET_ORIGEN to null
      */
	public void setNullTabletOrigen() {
		tabletOrigen = null;
		tabletOrigenModified = true;
		tabletOrigenNull = true;
	}

     /**
      * Query if the column TABLET_ORIGEN is currently null
      */
	public boolean isNullTabletOrigen() {
		return tabletOrigenNull;
	}
     /**
      * Getter method for TABLET_DESTINO column	
      */
	public String getTabletDestino() {
		// Null and the literal "null" both give "". After setTabletDestino("null") the flag still
		// reports a non-null column.
		if ( tabletDestino == null )
			return "";	
		if ( tabletDestino.equals("null") )
			return "";
		return tabletDestino;
	}
	
     /**
      * Setter method for TABLET_DESTINO column	
      */
	public void setTabletDestino(String _tabletDestino) {
		tabletDestino = _tabletDestino;
		tabletDestinoModified = true;
		tabletDestinoNull = (tabletDestino == null) ? true : false;
	}
	
     /**
      * Set the column TABLET_DESTINO to null
      */
	public void setNullTabletDestino() {
		tabletDestino = null;
		tabletDestinoModified = true;
		tabletDestinoNull = true;
	}

     /**
      * Query if the column TABLET_DESTINO is currently null
      */
	public boolean isNullTabletDestino() {
		return tabletDestinoNull;
	}
     /**
      * Getter method for USER_DESTINO column	
      */
	public long getUserDestino() {
		return userDestino;
	}
	
     /**
      * Setter method for USER_DESTINO column	
      */
	public void setUserDestino(long _userDestino) {
		userDestino = _userDestino;
		userDestinoModified = true;
		// Any long, 0 included, marks the column as non-null.
		userDestinoNull = false;
	}
	
     /**
      * Set the column USER_DESTINO to null
      */
	public void setNullUserDestino() {
		// Resets the field to 0, so getUserDestino returns 0 for a null column. Check
		// isNullUserDestino whenever 0 could also be a real value.
		userDestino = 0;
		userDestinoModified = true;
		userDestinoNull = true;
	}

    /**
     * Sums all the values of the persistent field UserDestino
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumUserDestino(java.sql.Connection _connection, String _where) throws SQLException {
        // The USER_DESTINO column name and the _where predicate text are handed to sumByCriteria
        // unchanged, and the total is a double.
        return sumByCriteria(_connection, _where, "USER_DESTINO");
    }

     /**
      * Query if the column USER_DESTINO is currently null
      */
	public boolean isNullUserDestino() {
		return userDestinoNull;
	}
     /**
      * Getter method for USER_ORIGEN column	
      */
	public long getUserOrigen() {
		return userOrigen;
	}
	
     /**
      * Setter method for USER_ORIGEN column	
      */
	public void setUserOrigen(long _userOrigen) {
		userOrigen = _userOrigen;
		userOrigenModified = true;
		// Any long, 0 included, marks the column as non-null.
		userOrigenNull = false;
	}
	
     /**
      * Set the column USER_ORIGEN to null
      */
	public void setNullUserOrigen() {
		// Resets the field to 0, so getUserOrigen returns 0 for a null column. Check
		// isNullUserOrigen whenever 0 could also be a real value.
		userOrigen = 0;
		userOrigenModified = true;
		userOrigenNull = true;
	}

    /**
     * Sums all the values of the persistent field UserOrigen
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumUserOrigen(java.sql.Connection _connection, String _where) throws SQLException {
        // The USER_ORIGEN column name and the _where predicate text are handed to sumByCriteria
        // unchanged, and the total is a double.
        return sumByCriteria(_connection, _where, "USER_ORIGEN");
    }

     /**
      * Query if the column USER_ORIGEN is currently null
      */
	public boolean isNullUserOrigen() {
		return userOrigenNull;
	}
     /**
      * Getter method for FECHA_DESCARGA column	
      */
	public Date getFechaDescarga() {
		return fechaDescarga;
	}
	
     /**
      * Setter method for FECHA_DESCARGA column	
      */
	public void setFechaDescarga(Date _fechaDescarga) {
		// The time of day is removed by the helper before storing. The null flag is then taken
		// from the helper's result rather than the argument.
		fechaDescarga = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fechaDescarga);
		fechaDescargaModified = true;
		fechaDescargaNull = (fechaDescarga == null) ? true : false;
	}
	
     /**
      * Setter method for FECHA_DESCARGA column	
      * This setter permits to set the time besides the date
      * of a datetime value. 
      */
	public void setFechaDescargaExtended(Date _fechaDescarga) {
		// Keeps the full date and time as passed. Use setFechaDescarga when only the calendar day
		// should be stored.
		fechaDescarga = _fechaDescarga;
		fechaDescargaModified = true;
		fechaDescargaNull = (fechaDescarga == null) ? true : false;
	}
	
     /**
      * Set the column FECHA_DESCARGA to null
      */
	public void setNullFechaDescarga() {
		fechaDescarga = null;
		fechaDescargaModified = true;
		// Clears both the value and the flag together, so getFechaDescarga returns null exactly
		// while isNullFechaDescarga is true.
		fechaDescargaNull = true;
	}

     /**
      * Query if the column FECHA_DESCARGA is currently null
      */
	public boolean isNullFechaDescarga() {
		return fechaDescargaNull;
	}
     /**
      * Getter method for AGENTE_DESC column	
      */
	public String getAgenteDesc() {
		// Null and the literal "null" both give "". isNullAgenteDesc tells only whether a Java
		// null was set.
		if ( agenteDesc == null )
			return "";	
		if ( agenteDesc.equals("null") )
			return "";
		return agenteDesc;
	}
	
     /**
      * Setter method for AGENTE_DESC column	
      */
	public void setAgenteDesc(String _agenteDesc) {
		agenteDesc = _agenteDesc;
		agenteDescModified = true;
		agenteDescNull = (agenteDesc == null) ? true : false;
	}
	
     /**
      * Set the column AGENTE_DESC to null
      */
	public void setNullAgenteDesc() {
		agenteDesc = null;
		agenteDescModified = true;
		agenteDescNull = true;
	}

     /**
      * Query if the column AGENTE_DESC is currently null
      */
	public boolean isNullAgenteDesc() {
		return agenteDescNull;
	}
     /**
      * Getter method for COD_HRO column	
      */
	public String getCodHro() {
		// Null and the literal "null" both give "". isNullCodHro tells only whether a Java null
		// was set.
		if ( codHro == null )
			return "";	
		if ( codHro.equals("null") )
			return "";
		return codHro;
	}
	
     /**
      * Setter method for COD_HRO column	
      */
	public void setCodHro(String _codHro) {
		codHro = _codHro;
		codHroModified = true;
		codHroNull = (codHro == null) ? true : false;
	}
	
     /**
      * Set the column COD_HRO to null
      */
	public void setNullCodHro() {
		codHro = null;
		codHroModified = true;
		codHroNull = true;
	}

     /**
      * Query if the column COD_HRO is currently null
      */
	public boolean isNullCodHro() {
		return codHroNull;
	}
     /**
      * Getter method for SISTEMA_ORIGEN column	
      */
	public String getSistemaOrigen() {
		// Null and the literal "null" both give "". isNullSistemaOrigen tells only whether a Java
		// null was set.
		if ( sistemaOrigen == null )
			return "";	
		if ( sistemaOrigen.equals("null") )
			return "";
		return sistemaOrigen;
	}
	
     /**
      * Setter method for SISTEMA_ORIGEN column	
      */
	public void setSistemaOrigen(String _sistemaOrigen) {
		sistemaOrigen = _sistemaOrigen;
		sistemaOrigenModified = true;
		// Only a Java null sets the null flag. The text "null" is stored unchanged, although
		// getSistemaOrigen hides it as "".
		sistemaOrigenNull = (sistemaOrigen == null) ? true : false;
	}
	
     /**
      * Set the column SISTEMA_ORIGEN to null
      */
	public void setNullSistemaOrigen() {
		sistemaOrigen = null;
		sistemaOrigenModified = true;
		sistemaOrigenNull = true;
	}

     /**
      * Query if the column SISTEMA_ORIGEN is currently null
      */
	public boolean isNullSistemaOrigen() {
		return sistemaOrigenNull;
	}

	/**
	 * Make a copy of this object.
	 * @return CenopePtccPermTrabajo
	 */
	public CenopePtccPermTrabajo copy()
	{
		// The copy is filled only through the public setters and setNull methods, never by
		// assigning fields directly. Its flags therefore end up however those methods leave them.
		// This object's Modified flags are never read, so dirty state is not carried over as such.
		CenopePtccPermTrabajo newObj = new CenopePtccPermTrabajo();

		// The Null flag decides which branch runs, not the getter's result. A column flagged null
		// is copied as null even if its getter would return some default value. Only a column
		// flagged non-null is copied by value through its getter.
		if (idPermTrabajoNull)
		{
			newObj.setNullIdPermTrabajo();
		}
		else
		{
			newObj.setIdPermTrabajo(this.getIdPermTrabajo());
		}
		// The same null-or-value pattern repeats for every column in declaration order. A column
		// that has no block here keeps, in the copy, whatever a freshly constructed object holds.
		// With the defaults above, that means null.
		if (codPermTrabajoNull)
		{
			newObj.setNullCodPermTrabajo();
		}
		else
		{
			newObj.setCodPermTrabajo(this.getCodPermTrabajo());
		}
		if (codNodoAsociadoNull)
		{
			newObj.setNullCodNodoAsociado();
		}
		else
		{
			newObj.setCodNodoAsociado(this.getCodNodoAsociado());
		}
		if (codElementoNull)
		{
			newObj.setNullCodElemento();
		}
		else
		{
			newObj.setCodElemento(this.getCodElemento());
		}
		if (itemElementoNull)
		{
			newObj.setNullItemElemento();
		}
		else
		{
			newObj.setItemElemento(this.getItemElemento());
		}
		if (fecHorSolicitudNull)
		{
			newObj.setNullFecHorSolicitud();
		}
		else
		{
			newObj.setFecHorSolicitudExtended(this.getFecHorSolicitud());
		}
		if (idEstadoNull)
		{
			newObj.setNullIdEstado();
		}
		else
		{
			newObj.setIdEstado(this.getIdEstado());
		}
		if (codSolicitanteNull)
		{
			newObj.setNullCodSolicitante();
		}
		else
		{
			newObj.setCodSolicitante(this.getCodSolicitante());
		}
		if (codAreaNull)
		{
			newObj.setNullCodArea();
		}
		else
		{
			newObj.setCodArea(this.getCodArea());
		}
		if (fecHorIniNull)
		{
			newObj.setNullFecHorIni();
		}
		else
		{
			newObj.setFecHorIniExtended(this.getFecHorIni());
		}
		if (duracionNull)
		{
			newObj.setNullDuracion();
		}
		else
		{
			newObj.setDuracion(this.getDuracion());
		}
		if (indDescargoNull)
		{
			newObj.setNullIndDescargo();
		}
		else
		{
			newObj.setIndDescargo(this.getIndDescargo());
		}
		if (idDeinTiposDescNull)
		{
			newObj.setNullIdDeinTiposDesc();
		}
		else
		{
			newObj.setIdDeinTiposDesc(this.getIdDeinTiposDesc());
		}
		if (idVersionLaaNull)
		{
			newObj.setNullIdVersionLaa();
		}
		else
		{
			newObj.setIdVersionLaa(this.getIdVersionLaa());
		}
		if (indPruebasNull)
		{
			newObj.setNullIndPruebas();
		}
		else
		{
			newObj.setIndPruebas(this.getIndPruebas());
		}
		if (indRiesgosEspNull)
		{
			newObj.setNullIndRiesgosEsp();
		}
		else
		{
			newObj.setIndRiesgosEsp(this.getIndRiesgosEsp());
		}
		if (codRiesgoEspNull)
		{
			newObj.setNullCodRiesgoEsp();
		}
		else
		{
			newObj.setCodRiesgoEsp(this.getCodRiesgoEsp());
		}
		if (alcanceNull)
		{
			newObj.setNullAlcance();
		}
		else
		{
			newObj.setAlcance(this.getAlcance());
		}
		if (codUsuActNull)
		{
			newObj.setNullCodUsuAct();
		}
		else
		{
			newObj.setCodUsuAct(this.getCodUsuAct());
		}
		if (fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		// Copied like any other column, so the copy carries the same optimistLock value as this
		// object.
		if (optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (otrosNull)
		{
			newObj.setNullOtros();
		}
		else
		{
			newObj.setOtros(this.getOtros());
		}
		if (codEjecutorNull)
		{
			newObj.setNullCodEjecutor();
		}
		else
		{
			newObj.setCodEjecutor(this.getCodEjecutor());
		}
		if (desEjecutorNull)
		{
			newObj.setNullDesEjecutor();
		}
		else
		{
			newObj.setDesEjecutor(this.getDesEjecutor());
		}
		if (otInterfaceNull)
		{
			newObj.setNullOtInterface();
		}
		else
		{
			newObj.setOtInterface(this.getOtInterface());
		}
		if (codSupervisorNull)
		{
			newObj.setNullCodSupervisor();
		}
		else
		{
			newObj.setCodSupervisor(this.getCodSupervisor());
		}
		if (genericoNull)
		{
			newObj.setNullGenerico();
		}
		else
		{
			newObj.setGenerico(this.getGenerico());
		}
		if (elementDescNull)
		{
			newObj.setNullElementDesc();
		}
		else
		{
			newObj.setElementDesc(this.getElementDesc());
		}
		if (codAreaEjecNull)
		{
			newObj.setNullCodAreaEjec();
		}
		else
		{
			newObj.setCodAreaEjec(this.getCodAreaEjec());
		}
		if (desAreaEjecNull)
		{
			newObj.setNullDesAreaEjec();
		}
		else
		{
			newObj.setDesAreaEjec(this.getDesAreaEjec());
		}
		if (copiaSolicitanteNull)
		{
			newObj.setNullCopiaSolicitante();
		}
		else
		{
			newObj.setCopiaSolicitante(this.getCopiaSolicitante());
		}
		if (ordEjecucionNull)
		{
			newObj.setNullOrdEjecucion();
		}
		else
		{
			newObj.setOrdEjecucion(this.getOrdEjecucion());
		}
		if (ordLevantamientoNull)
		{
			newObj.setNullOrdLevantamiento();
		}
		else
		{
			newObj.setOrdLevantamiento(this.getOrdLevantamiento());
		}
		if (ordPruebasNull)
		{
			newObj.setNullOrdPruebas();
		}
		else
		{
			newObj.setOrdPruebas(this.getOrdPruebas());
		}
		if (ordVueltaDescNull)
		{
			newObj.setNullOrdVueltaDesc();
		}
		else
		{
			newObj.setOrdVueltaDesc(this.getOrdVueltaDesc());
		}
		if (indDescargadoNull)
		{
			newObj.setNullIndDescargado();
		}
		else
		{
			newObj.setIndDescargado(this.getIndDescargado());
		}
		if (indTierraNull)
		{
			newObj.setNullIndTierra();
		}
		else
		{
			newObj.setIndTierra(this.getIndTierra());
		}
		if (tomasTierraNull)
		{
			newObj.setNullTomasTierra();
		}
		else
		{
			newObj.setTomasTierra(this.getTomasTierra());
		}
		if (fecAutorizacionNull)
		{
			newObj.setNullFecAutorizacion();
		}
		else
		{
			newObj.setFecAutorizacionExtended(this.getFecAutorizacion());
		}
		if (desMedicionesNull)
		{
			newObj.setNullDesMediciones();
		}
		else
		{
			newObj.setDesMediciones(this.getDesMediciones());
		}
		if (observacionesNull)
		{
			newObj.setNullObservaciones();
		}
		else
		{
			newObj.setObservaciones(this.getObservaciones());
		}
		if (ejecutorExternoNull)
		{
			newObj.setNullEjecutorExterno();
		}
		else
		{
			newObj.setEjecutorExterno(this.getEjecutorExterno());
		}
		if (descargoAutNull)
		{
			newObj.setNullDescargoAut();
		}
		else
		{
			newObj.setDescargoAut(this.getDescargoAut());
		}
		if (pruebasAutNull)
		{
			newObj.setNullPruebasAut();
		}
		else
		{
			newObj.setPruebasAut(this.getPruebasAut());
		}
		if (elementosAdicionalesNull)
		{
			newObj.setNullElementosAdicionales();
		}
		else
		{
			newObj.setElementosAdicionales(this.getElementosAdicionales());
		}
		if (otrasCondicionesNull)
		{
			newObj.setNullOtrasCondiciones();
		}
		else
		{
			newObj.setOtrasCondiciones(this.getOtrasCondiciones());
		}
		if (codAreaSupervisorNull)
		{
			newObj.setNullCodAreaSupervisor();
		}
		else
		{
			newObj.setCodAreaSupervisor(this.getCodAreaSupervisor());
		}
		if (elemAdicAutorizanteNull)
		{
			newObj.setNullElemAdicAutorizante();
		}
		else
		{
			newObj.setElemAdicAutorizante(this.getElemAdicAutorizante());
		}
		if (numDiasDevNull)
		{
			newObj.setNullNumDiasDev();
		}
		else
		{
			newObj.setNumDiasDev(this.getNumDiasDev());
		}
		if (idPtccTipoNull)
		{
			newObj.setNullIdPtccTipo();
		}
		else
		{
			newObj.setIdPtccTipo(this.getIdPtccTipo());
		}
		if (impresoNull)
		{
			newObj.setNullImpreso();
		}
		else
		{
			newObj.setImpreso(this.getImpreso());
		}
		if (auxiliarNull)
		{
			newObj.setNullAuxiliar();
		}
		else
		{
			newObj.setAuxiliar(this.getAuxiliar());
		}
		if (permTrAuxNull)
		{
			newObj.setNullPermTrAux();
		}
		else
		{
			newObj.setPermTrAux(this.getPermTrAux());
		}
		if (pruebasLaaNull)
		{
			newObj.setNullPruebasLaa();
		}
		else
		{
			newObj.setPruebasLaa(this.getPruebasLaa());
		}
		if (otExternaNull)
		{
			newObj.setNullOtExterna();
		}
		else
		{
			newObj.setOtExterna(this.getOtExterna());
		}
		if (fechaFinAcordadaNull)
		{
			newObj.setNullFechaFinAcordada();
		}
		else
		{
			newObj.setFechaFinAcordadaExtended(this.getFechaFinAcordada());
		}
		if (devDiariaNull)
		{
			newObj.setNullDevDiaria();
		}
		else
		{
			newObj.setDevDiaria(this.getDevDiaria());
		}
		if (devFindeNull)
		{
			newObj.setNullDevFinde();
		}
		else
		{
			newObj.setDevFinde(this.getDevFinde());
		}
		if (sistemasControlNull)
		{
			newObj.setNullSistemasControl();
		}
		else
		{
			newObj.setSistemasControl(this.getSistemasControl());
		}
		if (remotasTelecNull)
		{
			newObj.setNullRemotasTelec();
		}
		else
		{
			newObj.setRemotasTelec(this.getRemotasTelec());
		}
		if (comunicacionesNull)
		{
			newObj.setNullComunicaciones();
		}
		else
		{
			newObj.setComunicaciones(this.getComunicaciones());
		}
		if (descDelegadoNull)
		{
			newObj.setNullDescDelegado();
		}
		else
		{
			newObj.setDescDelegado(this.getDescDelegado());
		}
		if (comprobCcphNull)
		{
			newObj.setNullComprobCcph();
		}
		else
		{
			newObj.setComprobCcph(this.getComprobCcph());
		}
		if (numZonasTrabNull)
		{
			newObj.setNullNumZonasTrab();
		}
		else
		{
			newObj.setNumZonasTrab(this.getNumZonasTrab());
		}
		if (motivoAplazNull)
		{
			newObj.setNullMotivoAplaz();
		}
		else
		{
			newObj.setMotivoAplaz(this.getMotivoAplaz());
		}
		if (tramitacionNull)
		{
			newObj.setNullTramitacion();
		}
		else
		{
			newObj.setTramitacion(this.getTramitacion());
		}
		if (observacionNull)
		{
			newObj.setNullObservacion();
		}
		else
		{
			newObj.setObservacion(this.getObservacion());
		}
		if (observProgramNull)
		{
			newObj.setNullObservProgram();
		}
		else
		{
			newObj.setObservProgram(this.getObservProgram());
		}
		if (indMobileNull)
		{
			newObj.setNullIndMobile();
		}
		else
		{
			newObj.setIndMobile(this.getIndMobile());
		}
		if (tabletOrigenNull)
		{
			newObj.setNullTabletOrigen();
		}
		else
		{
			newObj.setTabletOrigen(this.getTabletOrigen());
		}
		if (tabletDestinoNull)
		{
			newObj.setNullTabletDestino();
		}
		else
		{
			newObj.setTabletDestino(this.getTabletDestino());
		}
		if (userDestinoNull)
		{
			newObj.setNullUserDestino();
		}
		else
		{
			newObj.setUserDestino(this.getUserDestino());
		}
		if (userOrigenNull)
		{
			newObj.setNullUserOrigen();
		}
		else
		{
			newObj.setUserOrigen(this.getUserOrigen());
		}
		if (fechaDescargaNull)
		{
			newObj.setNullFechaDescarga();
		}
		else
		{
			newObj.setFechaDescargaExtended(this.getFechaDescarga());
		}
		if (agenteDescNull)
		{
			newObj.setNullAgenteDesc();
		}
		else
		{
			newObj.setAgenteDesc(this.getAgenteDesc());
		}
		if (codHroNull)
		{
			newObj.setNullCodHro();
		}
		else
		{
			newObj.setCodHro(this.getCodHro());
		}
		if (sistemaOrigenNull)
		{
			newObj.setNullSistemaOrigen();
		}
		else
		{
			newObj.setSistemaOrigen(this.getSistemaOrigen());
		}

		// The returned object is separate from this one. Later changes to this object's flags do
		// not affect it.
		return newObj;
	}

	/**
	 * Clears every Modified flag and leaves values and Null flags as they are. Afterwards the
	 * object holds the same data but reports no column as changed. It is protected, so only
	 * subclasses and classes in this package can call it. This list must name the same columns as
	 * setModifiedFlags(), or a column could stay marked as changed after a reset.
	 */
	protected void resetModifiedFlags()
	{
		idPermTrabajoModified = false;
		codPermTrabajoModified = false;
		codNodoAsociadoModified = false;
		codElementoModified = false;
		itemElementoModified = false;
		fecHorSolicitudModified = false;
		idEstadoModified = false;
		codSolicitanteModified = false;
		codAreaModified = false;
		fecHorIniModified = false;
		duracionModified = false;
		indDescargoModified = false;
		idDeinTiposDescModified = false;
		idVersionLaaModified = false;
		indPruebasModified = false;
		indRiesgosEspModified = false;
		codRiesgoEspModified = false;
		alcanceModified = false;
		codUsuActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		otrosModified = false;
		codEjecutorModified = false;
		desEjecutorModified = false;
		otInterfaceModified = false;
		codSupervisorModified = false;
		genericoModified = false;
		elementDescModified = false;
		codAreaEjecModified = false;
		desAreaEjecModified = false;
		copiaSolicitanteModified = false;
		ordEjecucionModified = false;
		ordLevantamientoModified = false;
		ordPruebasModified = false;
		ordVueltaDescModified = false;
		indDescargadoModified = false;
		indTierraModified = false;
		tomasTierraModified = false;
		fecAutorizacionModified = false;
		desMedicionesModified = false;
		observacionesModified = false;
		ejecutorExternoModified = false;
		descargoAutModified = false;
		pruebasAutModified = false;
		elementosAdicionalesModified = false;
		otrasCondicionesModified = false;
		codAreaSupervisorModified = false;
		elemAdicAutorizanteModified = false;
		numDiasDevModified = false;
		idPtccTipoModified = false;
		impresoModified = false;
		auxiliarModified = false;
		permTrAuxModified = false;
		pruebasLaaModified = false;
		otExternaModified = false;
		fechaFinAcordadaModified = false;
		devDiariaModified = false;
		devFindeModified = false;
		sistemasControlModified = false;
		remotasTelecModified = false;
		comunicacionesModified = false;
		descDelegadoModified = false;
		comprobCcphModified = false;
		numZonasTrabModified = false;
		motivoAplazModified = false;
		tramitacionModified = false;
		observacionModified = false;
		observProgramModified = false;
		indMobileModified = false;
		tabletOrigenModified = false;
		tabletDestinoModified = false;
		userDestinoModified = false;
		userOrigenModified = false;
		fechaDescargaModified = false;
		agenteDescModified = false;
		codHroModified = false;
		sistemaOrigenModified = false;
	}

	/**
	 * Marks every column as modified in one step without touching values or Null flags. Columns
	 * that are currently null therefore also count as changed. It is the exact inverse of
	 * resetModifiedFlags() and must list the same columns in the same way.
	 */
	protected void setModifiedFlags()
	{
		idPermTrabajoModified = true;
		codPermTrabajoModified = true;
		codNodoAsociadoModified = true;
		codElementoModified = true;
		itemElementoModified = true;
		fecHorSolicitudModified = true;
		idEstadoModified = true;
		codSolicitanteModified = true;
		codAreaModified = true;
		fecHorIniModified = true;
		duracionModified = true;
		indDescargoModified = true;
		idDeinTiposDescModified = true;
		idVersionLaaModified = true;
		indPruebasModified = true;
		indRiesgosEspModified = true;
		codRiesgoEspModified = true;
		alcanceModified = true;
		codUsuActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		otrosModified = true;
		codEjecutorModified = true;
		desEjecutorModified = true;
		otInterfaceModified = true;
		codSupervisorModified = true;
		genericoModified = true;
		elementDescModified = true;
		codAreaEjecModified = true;
		desAreaEjecModified = true;
		copiaSolicitanteModified = true;
		ordEjecucionModified = true;
		ordLevantamientoModified = true;
		ordPruebasModified = true;
		ordVueltaDescModified = true;
		indDescargadoModified = true;
		indTierraModified = true;
		tomasTierraModified = true;
		fecAutorizacionModified = true;
		desMedicionesModified = true;
		observacionesModified = true;
		ejecutorExternoModified = true;
		descargoAutModified = true;
		pruebasAutModified = true;
		elementosAdicionalesModified = true;
		otrasCondicionesModified = true;
		codAreaSupervisorModified = true;
		elemAdicAutorizanteModified = true;
		numDiasDevModified = true;
		idPtccTipoModified = true;
		impresoModified = true;
		auxiliarModified = true;
		permTrAuxModified = true;
		pruebasLaaModified = true;
		otExternaModified = true;
		fechaFinAcordadaModified = true;
		devDiariaModified = true;
		devFindeModified = true;
		sistemasControlModified = true;
		remotasTelecModified = true;
		comunicacionesModified = true;
		descDelegadoModified = true;
		comprobCcphModified = true;
		numZonasTrabModified = true;
		motivoAplazModified = true;
		tramitacionModified = true;
		observacionModified = true;
		observProgramModified = true;
		indMobileModified = true;
		tabletOrigenModified = true;
		tabletDestinoModified = true;
		userDestinoModified = true;
		userOrigenModified = true;
		fechaDescargaModified = true;
		agenteDescModified = true;
		codHroModified = true;
		sistemaOrigenModified = true;
	}

   // Inserts only the modified columns, plus OPTIMIST_LOCK set to 1
   public boolean insert(Connection _connection) throws SQLException
   {
      // These are starting capacities only, and StringBuffer grows past them, so they affect
      // allocation, not the SQL. The most this method can place in strValues is 77 placeholders
      // with a separator each, which is 154 chars and fits in 231.
      StringBuffer strColumns = new StringBuffer(1212);
      StringBuffer strValues  = new StringBuffer(231);
      // The separator written before each column is a space the first time and a comma after that.
      // This avoids a trailing comma. Both buffers take the same separator, so column names and
      // placeholders stay in step.
      char cFirstTime = ' ';

      // Columns are appended in a fixed order. The binding section further down must test the same
      // flags in exactly the same order, or values land in the wrong columns. When adding or
      // removing a column, change both places together.
      if (idPermTrabajoModified)
      {
         strColumns.append(cFirstTime);
         // Names are double-quoted, which makes them case-sensitive SQL identifiers. The
         // upper-case spelling here must match the table definition exactly.
         strColumns.append('"');
         strColumns.append("ID_PERM_TRABAJO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codPermTrabajoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_PERM_TRABAJO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codNodoAsociadoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_NODO_ASOCIADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codElementoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_ELEMENTO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (itemElementoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ITEM_ELEMENTO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (fecHorSolicitudModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_SOLICITUD");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (idEstadoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_ESTADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codSolicitanteModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_SOLICITANTE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codAreaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_AREA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (fecHorIniModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_INI");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (duracionModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DURACION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indDescargoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_DESCARGO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (idDeinTiposDescModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_DEIN_TIPOS_DESC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (idVersionLaaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_VERSION_LAA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indPruebasModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_PRUEBAS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indRiesgosEspModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_RIESGOS_ESP");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codRiesgoEspModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_RIESGO_ESP");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (alcanceModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ALCANCE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codUsuActModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_USU_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (fecHorActModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (otrosModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OTROS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codEjecutorModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_EJECUTOR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (desEjecutorModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DES_EJECUTOR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (otInterfaceModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OT_INTERFACE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codSupervisorModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_SUPERVISOR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (genericoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("GENERICO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (elementDescModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ELEMENT_DESC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codAreaEjecModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_AREA_EJEC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (desAreaEjecModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DES_AREA_EJEC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (copiaSolicitanteModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COPIA_SOLICITANTE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (ordEjecucionModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ORD_EJECUCION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (ordLevantamientoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ORD_LEVANTAMIENTO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (ordPruebasModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ORD_PRUEBAS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (ordVueltaDescModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ORD_VUELTA_DESC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indDescargadoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_DESCARGADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indTierraModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_TIERRA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (tomasTierraModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TOMAS_TIERRA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (fecAutorizacionModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_AUTORIZACION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (desMedicionesModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DES_MEDICIONES");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (observacionesModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OBSERVACIONES");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (ejecutorExternoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("EJECUTOR_EXTERNO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (descargoAutModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DESCARGO_AUT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (pruebasAutModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PRUEBAS_AUT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (elementosAdicionalesModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ELEMENTOS_ADICIONALES");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (otrasCondicionesModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OTRAS_CONDICIONES");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codAreaSupervisorModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_AREA_SUPERVISOR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (elemAdicAutorizanteModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ELEM_ADIC_AUTORIZANTE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (numDiasDevModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("NUM_DIAS_DEV");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (idPtccTipoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PTCC_TIPO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (impresoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IMPRESO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (auxiliarModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("AUXILIAR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (permTrAuxModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PERM_TR_AUX");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (pruebasLaaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PRUEBAS_LAA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (otExternaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OT_EXTERNA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (fechaFinAcordadaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FECHA_FIN_ACORDADA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (devDiariaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DEV_DIARIA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (devFindeModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DEV_FINDE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (sistemasControlModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("SISTEMAS_CONTROL");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (remotasTelecModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("REMOTAS_TELEC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (comunicacionesModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COMUNICACIONES");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (descDelegadoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DESC_DELEGADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (comprobCcphModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COMPROB_CCPH");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (numZonasTrabModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("NUM_ZONAS_TRAB");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (motivoAplazModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("MOTIVO_APLAZ");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (tramitacionModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TRAMITACION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (observacionModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OBSERVACION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (observProgramModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OBSERV_PROGRAM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indMobileModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_MOBILE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (tabletOrigenModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TABLET_ORIGEN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (tabletDestinoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TABLET_DESTINO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (userDestinoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("USER_DESTINO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (userOrigenModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("USER_ORIGEN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (fechaDescargaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FECHA_DESCARGA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (agenteDescModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("AGENTE_DESC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codHroModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_HRO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (sistemaOrigenModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("SISTEMA_ORIGEN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      // OPTIMIST_LOCK is always appended, after every modified column. With only codPermTrabajo
      // modified, strColumns is ` "COD_PERM_TRABAJO","OPTIMIST_LOCK"` and strValues is ` ?,?`.
      // With nothing modified, they are ` "OPTIMIST_LOCK"` and ` ?`, so the statement stays valid.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      // This assignment has no effect on the text, since nothing else is appended to either buffer
      // after OPTIMIST_LOCK.
      cFirstTime = ',';

      // 48 is the length of the fixed text: 37 chars of `INSERT INTO CENOPE_PTCC_PERM_TRABAJO(`,
      // 10 of `) VALUES (` and 1 of the closing `)`. The buffer is sized to the whole statement in
      // advance.
      StringBuffer strSentence = new StringBuffer(
                     (  48
                      + strColumns.length()
                      + strValues.length()
                     ));  // INSERT INTO CENOPE_PTCC_PERM_TRABAJO( + ) VALUES ( + )

      // Produces `INSERT INTO CENOPE_PTCC_PERM_TRABAJO( "A","B") VALUES ( ?,?)`. In standard SQL,
      // columns left out take their table default, which is not the same as an explicit NULL.
      strSentence.append("INSERT INTO CENOPE_PTCC_PERM_TRABAJO(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      // ps starts as null so that finally can tell whether prepareStatement got far enough to need
      // closing.
      PreparedStatement ps = null;
      // JDBC parameter indexes start at 1. iIndex advances once per column actually written, so it
      // always points at the next `?`.
      int iIndex = 1;
      try
      {
         // Only column names and `?` markers are in the SQL text. Every value reaches the database
         // through the parameter setters below.
         ps = _connection.prepareStatement(strSentence.toString());

         // The binding order must match the column order above. Each block advances iIndex only
         // when its Modified flag is set, just as only then a `?` was emitted.
         if (idPermTrabajoModified)
         {
            // When a column is modified but its Null flag is set, an explicit NULL is written.
            // That overrides any table default, which would only apply if the column were left
            // out.
            if (idPermTrabajoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, idPermTrabajo); }
            // iIndex is advanced whether a value or NULL was bound, because either way one
            // placeholder was consumed.
            iIndex++;
         }

         if (codPermTrabajoModified)
         {
            if (codPermTrabajoNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codPermTrabajo); }
            iIndex++;
         }

         if (codNodoAsociadoModified)
         {
            if (codNodoAsociadoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, codNodoAsociado); }
            iIndex++;
         }

         if (codElementoModified)
         {
            if (codElementoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, codElemento); }
            iIndex++;
         }

         if (itemElementoModified)
         {
            if (itemElementoNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, itemElemento); }
            iIndex++;
         }

         if (fecHorSolicitudModified)
         {
            // A java.sql.Date is turned into a Timestamp from its millisecond value, so the hours
            // and minutes it holds are sent as well. The null case is typed as DATE, while the
            // value is sent as a timestamp.
            if (fecHorSolicitudNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fecHorSolicitud.getTime())); }
            iIndex++;
         }

         if (idEstadoModified)
         {
            if (idEstadoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, idEstado); }
            iIndex++;
         }

         if (codSolicitanteModified)
         {
            if (codSolicitanteNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codSolicitante); }
            iIndex++;
         }

         if (codAreaModified)
         {
            if (codAreaNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codArea); }
            iIndex++;
         }

         if (fecHorIniModified)
         {
            if (fecHorIniNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fecHorIni.getTime())); }
            iIndex++;
         }

         if (duracionModified)
         {
            if (duracionNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, duracion); }
            iIndex++;
         }

         if (indDescargoModified)
         {
            // The boolean is written as integer 1 or 0 and typed NUMERIC when NULL, so the column
            // holds a number, not a database boolean.
            if (indDescargoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indDescargo){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (idDeinTiposDescModified)
         {
            if (idDeinTiposDescNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, idDeinTiposDesc); }
            iIndex++;
         }

         if (idVersionLaaModified)
         {
            if (idVersionLaaNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, idVersionLaa); }
            iIndex++;
         }

         if (indPruebasModified)
         {
            if (indPruebasNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indPruebas){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (indRiesgosEspModified)
         {
            if (indRiesgosEspNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indRiesgosEsp){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (codRiesgoEspModified)
         {
            if (codRiesgoEspNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codRiesgoEsp); }
            iIndex++;
         }

         if (alcanceModified)
         {
            if (alcanceNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, alcance); }
            iIndex++;
         }

         if (codUsuActModified)
         {
            if (codUsuActNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codUsuAct); }
            iIndex++;
         }

         if (fecHorActModified)
         {
            if (fecHorActNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime())); }
            iIndex++;
         }

         if (otrosModified)
         {
            if (otrosNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, otros); }
            iIndex++;
         }

         if (codEjecutorModified)
         {
            if (codEjecutorNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codEjecutor); }
            iIndex++;
         }

         if (desEjecutorModified)
         {
            if (desEjecutorNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, desEjecutor); }
            iIndex++;
         }

         if (otInterfaceModified)
         {
            if (otInterfaceNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, otInterface); }
            iIndex++;
         }

         if (codSupervisorModified)
         {
            if (codSupervisorNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codSupervisor); }
            iIndex++;
         }

         if (genericoModified)
         {
            if (genericoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (generico){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (elementDescModified)
         {
            if (elementDescNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, elementDesc); }
            iIndex++;
         }

         if (codAreaEjecModified)
         {
            if (codAreaEjecNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codAreaEjec); }
            iIndex++;
         }

         if (desAreaEjecModified)
         {
            if (desAreaEjecNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, desAreaEjec); }
            iIndex++;
         }

         if (copiaSolicitanteModified)
         {
            if (copiaSolicitanteNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (copiaSolicitante){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (ordEjecucionModified)
         {
            if (ordEjecucionNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (ordEjecucion){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (ordLevantamientoModified)
         {
            if (ordLevantamientoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (ordLevantamiento){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (ordPruebasModified)
         {
            if (ordPruebasNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (ordPruebas){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (ordVueltaDescModified)
         {
            if (ordVueltaDescNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (ordVueltaDesc){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (indDescargadoModified)
         {
            if (indDescargadoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indDescargado){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (indTierraModified)
         {
            if (indTierraNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indTierra){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (tomasTierraModified)
         {
            if (tomasTierraNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, tomasTierra); }
            iIndex++;
         }

         if (fecAutorizacionModified)
         {
            if (fecAutorizacionNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fecAutorizacion.getTime())); }
            iIndex++;
         }

         if (desMedicionesModified)
         {
            if (desMedicionesNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, desMediciones); }
            iIndex++;
         }

         if (observacionesModified)
         {
            if (observacionesNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, observaciones); }
            iIndex++;
         }

         if (ejecutorExternoModified)
         {
            if (ejecutorExternoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, ejecutorExterno); }
            iIndex++;
         }

         if (descargoAutModified)
         {
            if (descargoAutNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, descargoAut); }
            iIndex++;
         }

         if (pruebasAutModified)
         {
            if (pruebasAutNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, pruebasAut); }
            iIndex++;
         }

         if (elementosAdicionalesModified)
         {
            if (elementosAdicionalesNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, elementosAdicionales); }
            iIndex++;
         }

         if (otrasCondicionesModified)
         {
            if (otrasCondicionesNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, otrasCondiciones); }
            iIndex++;
         }

         if (codAreaSupervisorModified)
         {
            if (codAreaSupervisorNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codAreaSupervisor); }
            iIndex++;
         }

         if (elemAdicAutorizanteModified)
         {
            if (elemAdicAutorizanteNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, elemAdicAutorizante); }
            iIndex++;
         }

         if (numDiasDevModified)
         {
            if (numDiasDevNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, numDiasDev); }
            iIndex++;
         }

         if (idPtccTipoModified)
         {
            if (idPtccTipoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, idPtccTipo); }
            iIndex++;
         }

         if (impresoModified)
         {
            if (impresoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (impreso){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (auxiliarModified)
         {
            if (auxiliarNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (auxiliar){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (permTrAuxModified)
         {
            if (permTrAuxNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, permTrAux); }
            iIndex++;
         }

         if (pruebasLaaModified)
         {
            if (pruebasLaaNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (pruebasLaa){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (otExternaModified)
         {
            if (otExternaNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (otExterna){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (fechaFinAcordadaModified)
         {
            if (fechaFinAcordadaNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fechaFinAcordada.getTime())); }
            iIndex++;
         }

         if (devDiariaModified)
         {
            if (devDiariaNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, devDiaria); }
            iIndex++;
         }

         if (devFindeModified)
         {
            if (devFindeNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, devFinde); }
            iIndex++;
         }

         if (sistemasControlModified)
         {
            if (sistemasControlNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (sistemasControl){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (remotasTelecModified)
         {
            if (remotasTelecNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (remotasTelec){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (comunicacionesModified)
         {
            if (comunicacionesNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (comunicaciones){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (descDelegadoModified)
         {
            if (descDelegadoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (descDelegado){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (comprobCcphModified)
         {
            if (comprobCcphNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, comprobCcph); }
            iIndex++;
         }

         if (numZonasTrabModified)
         {
            if (numZonasTrabNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, numZonasTrab); }
            iIndex++;
         }

         if (motivoAplazModified)
         {
            if (motivoAplazNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, motivoAplaz); }
            iIndex++;
         }

         if (tramitacionModified)
         {
            if (tramitacionNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, tramitacion); }
            iIndex++;
         }

         if (observacionModified)
         {
            if (observacionNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, observacion); }
            iIndex++;
         }

         if (observProgramModified)
         {
            if (observProgramNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, observProgram); }
            iIndex++;
         }

         if (indMobileModified)
         {
            if (indMobileNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indMobile){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (tabletOrigenModified)
         {
            if (tabletOrigenNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, tabletOrigen); }
            iIndex++;
         }

         if (tabletDestinoModified)
         {
            if (tabletDestinoNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, tabletDestino); }
            iIndex++;
         }

         // userDestino and userOrigen are bound as numbers, with NUMERIC as their NULL type,
         // unlike the tablet columns next to them, which are strings.
         if (userDestinoModified)
         {
            if (userDestinoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, userDestino); }
            iIndex++;
         }

         if (userOrigenModified)
         {
            if (userOrigenNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, userOrigen); }
            iIndex++;
         }

         if (fechaDescargaModified)
         {
            if (fechaDescargaNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fechaDescarga.getTime())); }
            iIndex++;
         }

         if (agenteDescModified)
         {
            if (agenteDescNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, agenteDesc); }
            iIndex++;
         }

         if (codHroModified)
         {
            if (codHroNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codHro); }
            iIndex++;
         }

         if (sistemaOrigenModified)
         {
            if (sistemaOrigenNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, sistemaOrigen); }
            iIndex++;
         }


         // OPTIMIST_LOCK is the last placeholder. After the loop, iIndex is one past the last
         // modified column: with three modified columns it is 4 here, the fourth `?`. The literal
         // `1l` is long 1.
         ps.setLong(iIndex, 1l);
         // The object's lock value is set to the same 1 written to OPTIMIST_LOCK, so later
         // operations that rely on it start from the stored value. This call happens before
         // executeUpdate runs.
         setOptimistLock(1l);


         // The affected-row count is not read. Success is signalled only by the absence of an
         // SQLException.
         ps.executeUpdate();
      }
      finally
      {
         // The statement is closed on both the normal and the exception path. The connection is
         // neither closed nor committed here, so the caller owns it. With auto-commit off, the
         // caller must also commit.
         if (ps != null) ps.close();
      }

      // This is reached only after executeUpdate returns, since an SQLException propagates out
      // past finally. After a failure the Modified flags are still set, and calling insert again
      // builds the same column list.
      resetModifiedFlags();  // reset all modified flags

      // The method always returns true when it returns at all. Every failure surfaces as an
      // SQLException instead of false.
      return true;
   }

	/*
	 * Writes the full record with an INSERT statement, setting each column
	 * from its value or SQL NULL, and starts the optimistic lock at 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		// Position of the next parameter to bind. JDBC parameter indexes start at 1, not 0.
		int iIndex = 1;
		try
		{
			// If prepareStatement throws, ps stays null and the finally block skips close. No
			// parameter has been bound at that point.
			ps = _connection.prepareStatement(
			  "INSERT INTO CENOPE_PTCC_PERM_TRABAJO(ID_PERM_TRABAJO,COD_PERM_TRABAJO,COD_NODO_ASOCIADO,COD_ELEMENTO,ITEM_ELEMENTO,FEC_HOR_SOLICITUD,ID_ESTADO,COD_SOLICITANTE,COD_AREA,FEC_HOR_INI,DURACION,IND_DESCARGO,ID_DEIN_TIPOS_DESC,ID_VERSION_LAA,IND_PRUEBAS,IND_RIESGOS_ESP,COD_RIESGO_ESP,ALCANCE,COD_USU_ACT,FEC_HOR_ACT,OTROS,COD_EJECUTOR,DES_EJECUTOR,OT_INTERFACE,COD_SUPERVISOR,GENERICO,ELEMENT_DESC,COD_AREA_EJEC,DES_AREA_EJEC,COPIA_SOLICITANTE,ORD_EJECUCION,ORD_LEVANTAMIENTO,ORD_PRUEBAS,ORD_VUELTA_DESC,IND_DESCARGADO,IND_TIERRA,TOMAS_TIERRA,FEC_AUTORIZACION,DES_MEDICIONES,OBSERVACIONES,EJECUTOR_EXTERNO,DESCARGO_AUT,PRUEBAS_AUT,ELEMENTOS_ADICIONALES,OTRAS_CONDICIONES,COD_AREA_SUPERVISOR,ELEM_ADIC_AUTORIZANTE,NUM_DIAS_DEV,ID_PTCC_TIPO,IMPRESO,AUXILIAR,PERM_TR_AUX,PRUEBAS_LAA,OT_EXTERNA,FECHA_FIN_ACORDADA,DEV_DIARIA,DEV_FINDE,SISTEMAS_CONTROL,REMOTAS_TELEC,COMUNICACIONES,DESC_DELEGADO,COMPROB_CCPH,NUM_ZONAS_TRAB,MOTIVO_APLAZ,TRAMITACION,OBSERVACION,OBSERV_PROGRAM,IND_MOBILE,TABLET_ORIGEN,TABLET_DESTINO,USER_DESTINO,USER_ORIGEN,FECHA_DESCARGA,AGENTE_DESC,COD_HRO,SISTEMA_ORIGEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			// Parameters are bound purely by position. Each block below fills slot iIndex and then
			// moves it on by one, in exactly the order of the column list. Adding, removing or
			// reordering a block without the same change to the SQL shifts every later value into
			// the wrong column, or makes the parameter count disagree with the placeholders.
			if(idPermTrabajoNull)
			{
				// Long fields are declared as NUMERIC when NULL, the same SQL type used for the
				// 1/0 boolean columns.
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idPermTrabajo);
			}
			// The index advances on both branches, because a bound NULL still fills its
			// placeholder. Skipping the step for NULL would shift the remaining values by one.
			iIndex += 1;
			if(codPermTrabajoNull)
			{
				// Strings are declared as VARCHAR when NULL. A non-null flag with a null String
				// goes through setString instead.
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codPermTrabajo);
			}
			iIndex += 1;
			if(codNodoAsociadoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,codNodoAsociado);
			}
			iIndex += 1;
			if(codElementoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,codElemento);
			}
			iIndex += 1;
			if(itemElementoNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,itemElemento);
			}
			iIndex += 1;
			if(fecHorSolicitudNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				// The date is passed as a Timestamp built from getTime(). This hands the driver
				// the full millisecond value, including the time of day. The NULL branch declares
				// the SQL type as DATE.
				ps.setTimestamp(iIndex,new Timestamp(fecHorSolicitud.getTime()));
			}
			iIndex += 1;
			if(idEstadoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idEstado);
			}
			iIndex += 1;
			if(codSolicitanteNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codSolicitante);
			}
			iIndex += 1;
			if(codAreaNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codArea);
			}
			iIndex += 1;
			if(fecHorIniNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp(fecHorIni.getTime()));
			}
			iIndex += 1;
			if(duracionNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,duracion);
			}
			iIndex += 1;
			if(indDescargoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				// true becomes 1 and false becomes 0. Only the null flag produces NULL, so a false
				// value is never stored as NULL.
				ps.setInt(iIndex,( indDescargo?1:0 ));
			}
			iIndex += 1;
			if(idDeinTiposDescNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idDeinTiposDesc);
			}
			iIndex += 1;
			if(idVersionLaaNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idVersionLaa);
			}
			iIndex += 1;
			if(indPruebasNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( indPruebas?1:0 ));
			}
			iIndex += 1;
			if(indRiesgosEspNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( indRiesgosEsp?1:0 ));
			}
			iIndex += 1;
			if(codRiesgoEspNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codRiesgoEsp);
			}
			iIndex += 1;
			if(alcanceNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,alcance);
			}
			iIndex += 1;
			if(codUsuActNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codUsuAct);
			}
			iIndex += 1;
			if(fecHorActNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
			}
			iIndex += 1;
			if(otrosNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,otros);
			}
			iIndex += 1;
			if(codEjecutorNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codEjecutor);
			}
			iIndex += 1;
			if(desEjecutorNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,desEjecutor);
			}
			iIndex += 1;
			if(otInterfaceNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,otInterface);
			}
			iIndex += 1;
			if(codSupervisorNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codSupervisor);
			}
			iIndex += 1;
			if(genericoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( generico?1:0 ));
			}
			iIndex += 1;
			if(elementDescNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,elementDesc);
			}
			iIndex += 1;
			if(codAreaEjecNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codAreaEjec);
			}
			iIndex += 1;
			if(desAreaEjecNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,desAreaEjec);
			}
			iIndex += 1;
			if(copiaSolicitanteNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( copiaSolicitante?1:0 ));
			}
			iIndex += 1;
			if(ordEjecucionNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( ordEjecucion?1:0 ));
			}
			iIndex += 1;
			if(ordLevantamientoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( ordLevantamiento?1:0 ));
			}
			iIndex += 1;
			if(ordPruebasNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( ordPruebas?1:0 ));
			}
			iIndex += 1;
			if(ordVueltaDescNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( ordVueltaDesc?1:0 ));
			}
			iIndex += 1;
			if(indDescargadoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( indDescargado?1:0 ));
			}
			iIndex += 1;
			if(indTierraNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( indTierra?1:0 ));
			}
			iIndex += 1;
			if(tomasTierraNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,tomasTierra);
			}
			iIndex += 1;
			if(fecAutorizacionNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp(fecAutorizacion.getTime()));
			}
			iIndex += 1;
			if(desMedicionesNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,desMediciones);
			}
			iIndex += 1;
			if(observacionesNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,observaciones);
			}
			iIndex += 1;
			if(ejecutorExternoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,ejecutorExterno);
			}
			iIndex += 1;
			if(descargoAutNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,descargoAut);
			}
			iIndex += 1;
			if(pruebasAutNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,pruebasAut);
			}
			iIndex += 1;
			if(elementosAdicionalesNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,elementosAdicionales);
			}
			iIndex += 1;
			if(otrasCondicionesNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,otrasCondiciones);
			}
			iIndex += 1;
			if(codAreaSupervisorNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codAreaSupervisor);
			}
			iIndex += 1;
			if(elemAdicAutorizanteNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,elemAdicAutorizante);
			}
			iIndex += 1;
			if(numDiasDevNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,numDiasDev);
			}
			iIndex += 1;
			if(idPtccTipoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idPtccTipo);
			}
			iIndex += 1;
			if(impresoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( impreso?1:0 ));
			}
			iIndex += 1;
			if(auxiliarNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( auxiliar?1:0 ));
			}
			iIndex += 1;
			if(permTrAuxNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,permTrAux);
			}
			iIndex += 1;
			if(pruebasLaaNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( pruebasLaa?1:0 ));
			}
			iIndex += 1;
			if(otExternaNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( otExterna?1:0 ));
			}
			iIndex += 1;
			if(fechaFinAcordadaNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp(fechaFinAcordada.getTime()));
			}
			iIndex += 1;
			if(devDiariaNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,devDiaria);
			}
			iIndex += 1;
			if(devFindeNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,devFinde);
			}
			iIndex += 1;
			if(sistemasControlNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( sistemasControl?1:0 ));
			}
			iIndex += 1;
			if(remotasTelecNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( remotasTelec?1:0 ));
			}
			iIndex += 1;
			if(comunicacionesNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( comunicaciones?1:0 ));
			}
			iIndex += 1;
			if(descDelegadoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( descDelegado?1:0 ));
			}
			iIndex += 1;
			if(comprobCcphNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,comprobCcph);
			}
			iIndex += 1;
			if(numZonasTrabNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,numZonasTrab);
			}
			iIndex += 1;
			if(motivoAplazNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,motivoAplaz);
			}
			iIndex += 1;
			if(tramitacionNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,tramitacion);
			}
			iIndex += 1;
			if(observacionNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,observacion);
			}
			iIndex += 1;
			if(observProgramNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,observProgram);
			}
			iIndex += 1;
			if(indMobileNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( indMobile?1:0 ));
			}
			iIndex += 1;
			if(tabletOrigenNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,tabletOrigen);
			}
			iIndex += 1;
			if(tabletDestinoNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,tabletDestino);
			}
			iIndex += 1;
			if(userDestinoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,userDestino);
			}
			iIndex += 1;
			if(userOrigenNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,userOrigen);
			}
			iIndex += 1;
			if(fechaDescargaNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp(fechaDescarga.getTime()));
			}
			iIndex += 1;
			if(agenteDescNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,agenteDesc);
			}
			iIndex += 1;
			if(codHroNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codHro);
			}
			iIndex += 1;
			if(sistemaOrigenNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,sistemaOrigen);
			}
			iIndex += 1;
			// The lock column is bound last, at parameter index 77 (starting at 1, plus one step
			// for each of the 76 data columns before it). It must stay the final entry in the
			// column list. A newly inserted row always starts at version 1.
			ps.setLong(iIndex, 1);
			// The in-memory lock is set to 1 before executeUpdate runs, so it already reads 1 if
			// the insert then throws.
			setOptimistLock(1);
			
			// The returned row count is not inspected, so success here means only that no
			// exception was thrown.
			ps.executeUpdate();
		}
		finally
		{
			// Runs on both success and failure, so the statement is closed even when a bind or
			// executeUpdate throws.
			if(ps!=null)
			{
				ps.close();
			}
		}
		// Reached only when executeUpdate returned without throwing. On an SQLException the
		// modified flags keep their previous state.
		resetModifiedFlags();
		// Every path that returns gives true. A failed insert surfaces as SQLException, never as
		// false.
		return true;
	}

    /**
     * Writes the modified columns of this row as a single UPDATE keyed by ID_PERM_TRABAJO and the
     * current OPTIMIST_LOCK. If no column is marked as modified, nothing is sent to the database
     * and the lock and flags stay as they are. It returns true in both cases; a failed write shows
     * up only as an exception.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(1366);
        // Separator placed before each "COLUMN=?" fragment. It starts as a space so that the first
        // fragment follows "SET " without a leading comma, and becomes ',' once any fragment is
        // written.
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // This is only a starting value. It is always recomputed from optimistLock before it is
        // bound.
        long lNextOptimistLock = 1;
        // The order of these blocks fixes the order of the '?' placeholders. The binding blocks
        // below must test the same flags in the same order, or values end up in the wrong columns.
        if (idPermTrabajoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PERM_TRABAJO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codPermTrabajoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PERM_TRABAJO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codNodoAsociadoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codElementoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_ELEMENTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (itemElementoModified) {
            strSet.append(cFirstTime);
            strSet.append("ITEM_ELEMENTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorSolicitudModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_SOLICITUD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idEstadoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codSolicitanteModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_SOLICITANTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codAreaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_AREA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorIniModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (duracionModified) {
            strSet.append(cFirstTime);
            strSet.append("DURACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indDescargoModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_DESCARGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDeinTiposDescModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DEIN_TIPOS_DESC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idVersionLaaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_VERSION_LAA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indPruebasModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_PRUEBAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indRiesgosEspModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_RIESGOS_ESP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codRiesgoEspModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_RIESGO_ESP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (alcanceModified) {
            strSet.append(cFirstTime);
            strSet.append("ALCANCE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USU_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (otrosModified) {
            strSet.append(cFirstTime);
            strSet.append("OTROS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codEjecutorModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_EJECUTOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desEjecutorModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_EJECUTOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (otInterfaceModified) {
            strSet.append(cFirstTime);
            strSet.append("OT_INTERFACE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codSupervisorModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_SUPERVISOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (genericoModified) {
            strSet.append(cFirstTime);
            strSet.append("GENERICO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (elementDescModified) {
            strSet.append(cFirstTime);
            strSet.append("ELEMENT_DESC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codAreaEjecModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_AREA_EJEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desAreaEjecModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_AREA_EJEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (copiaSolicitanteModified) {
            strSet.append(cFirstTime);
            strSet.append("COPIA_SOLICITANTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ordEjecucionModified) {
            strSet.append(cFirstTime);
            strSet.append("ORD_EJECUCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ordLevantamientoModified) {
            strSet.append(cFirstTime);
            strSet.append("ORD_LEVANTAMIENTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ordPruebasModified) {
            strSet.append(cFirstTime);
            strSet.append("ORD_PRUEBAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ordVueltaDescModified) {
            strSet.append(cFirstTime);
            strSet.append("ORD_VUELTA_DESC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indDescargadoModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_DESCARGADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indTierraModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_TIERRA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tomasTierraModified) {
            strSet.append(cFirstTime);
            strSet.append("TOMAS_TIERRA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecAutorizacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_AUTORIZACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desMedicionesModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_MEDICIONES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (observacionesModified) {
            strSet.append(cFirstTime);
            strSet.append("OBSERVACIONES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ejecutorExternoModified) {
            strSet.append(cFirstTime);
            strSet.append("EJECUTOR_EXTERNO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descargoAutModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCARGO_AUT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (pruebasAutModified) {
            strSet.append(cFirstTime);
            strSet.append("PRUEBAS_AUT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (elementosAdicionalesModified) {
            strSet.append(cFirstTime);
            strSet.append("ELEMENTOS_ADICIONALES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (otrasCondicionesModified) {
            strSet.append(cFirstTime);
            strSet.append("OTRAS_CONDICIONES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codAreaSupervisorModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_AREA_SUPERVISOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (elemAdicAutorizanteModified) {
            strSet.append(cFirstTime);
            strSet.append("ELEM_ADIC_AUTORIZANTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numDiasDevModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_DIAS_DEV");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPtccTipoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PTCC_TIPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (impresoModified) {
            strSet.append(cFirstTime);
            strSet.append("IMPRESO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (auxiliarModified) {
            strSet.append(cFirstTime);
            strSet.append("AUXILIAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (permTrAuxModified) {
            strSet.append(cFirstTime);
            strSet.append("PERM_TR_AUX");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (pruebasLaaModified) {
            strSet.append(cFirstTime);
            strSet.append("PRUEBAS_LAA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (otExternaModified) {
            strSet.append(cFirstTime);
            strSet.append("OT_EXTERNA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaFinAcordadaModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_FIN_ACORDADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (devDiariaModified) {
            strSet.append(cFirstTime);
            strSet.append("DEV_DIARIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (devFindeModified) {
            strSet.append(cFirstTime);
            strSet.append("DEV_FINDE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (sistemasControlModified) {
            strSet.append(cFirstTime);
            strSet.append("SISTEMAS_CONTROL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (remotasTelecModified) {
            strSet.append(cFirstTime);
            strSet.append("REMOTAS_TELEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (comunicacionesModified) {
            strSet.append(cFirstTime);
            strSet.append("COMUNICACIONES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descDelegadoModified) {
            strSet.append(cFirstTime);
            strSet.append("DESC_DELEGADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (comprobCcphModified) {
            strSet.append(cFirstTime);
            strSet.append("COMPROB_CCPH");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numZonasTrabModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_ZONAS_TRAB");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (motivoAplazModified) {
            strSet.append(cFirstTime);
            strSet.append("MOTIVO_APLAZ");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tramitacionModified) {
            strSet.append(cFirstTime);
            strSet.append("TRAMITACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (observacionModified) {
            strSet.append(cFirstTime);
            strSet.append("OBSERVACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (observProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("OBSERV_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_MOBILE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tabletOrigenModified) {
            strSet.append(cFirstTime);
            strSet.append("TABLET_ORIGEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tabletDestinoModified) {
            strSet.append(cFirstTime);
            strSet.append("TABLET_DESTINO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (userDestinoModified) {
            strSet.append(cFirstTime);
            strSet.append("USER_DESTINO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (userOrigenModified) {
            strSet.append(cFirstTime);
            strSet.append("USER_ORIGEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaDescargaModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_DESCARGA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (agenteDescModified) {
            strSet.append(cFirstTime);
            strSet.append("AGENTE_DESC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codHroModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_HRO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (sistemaOrigenModified) {
            strSet.append(cFirstTime);
            strSet.append("SISTEMA_ORIGEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is appended whether or not another column was added. It is therefore
        // always the last SET placeholder, which is why the next lock value is bound just after
        // the last column value.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // If only the lock fragment is present, no statement is built. Bumping the lock alone
        // would change the version without changing any data.
        if (hasColumnToUpdate) {
            // 80 is exactly the length of the fixed text around strSet: 36 characters for "UPDATE
            // ... SET " plus 44 for the WHERE clause. This means the buffer never has to grow.
            StringBuffer strSentence = new StringBuffer(80 + strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_PERM_TRABAJO SET ");
            strSentence.append(strSet);
            // The row only matches if its OPTIMIST_LOCK still equals the value this object holds.
            // A row changed by another writer since it was read, or a deleted row, updates zero
            // rows.
            strSentence.append(" WHERE ID_PERM_TRABAJO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            // JDBC parameter indexes start at 1. iIndex advances once per placeholder, so after
            // the column values it points at the new lock value, then the id, then the old lock
            // value.
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Example: with only codArea and duracion modified, the SET clause is "
                // COD_AREA=?,DURACION=?,OPTIMIST_LOCK=?". The parameters are then 1 codArea, 2
                // duracion, 3 next lock, 4 idPermTrabajo, 5 current lock.
                if (idPermTrabajoModified) {
                    // The Null flag takes priority over the value field. setNull must name a SQL
                    // type, and numeric and boolean columns use NUMERIC here.
                    if (idPermTrabajoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idPermTrabajo);
                    }
                    iIndex++;
                }
                if (codPermTrabajoModified) {
                    if (codPermTrabajoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codPermTrabajo);
                    }
                    iIndex++;
                }
                if (codNodoAsociadoModified) {
                    if (codNodoAsociadoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, codNodoAsociado);
                    }
                    iIndex++;
                }
                if (codElementoModified) {
                    if (codElementoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, codElemento);
                    }
                    iIndex++;
                }
                if (itemElementoModified) {
                    if (itemElementoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, itemElemento);
                    }
                    iIndex++;
                }
                if (fecHorSolicitudModified) {
                    if (fecHorSolicitudNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        // The value is bound as a Timestamp built from the millisecond value, so
                        // the time of day held in the field travels with the date. NULL is still
                        // sent with type DATE.
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorSolicitud.getTime()));
                    }
                    iIndex++;
                }
                if (idEstadoModified) {
                    if (idEstadoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idEstado);
                    }
                    iIndex++;
                }
                if (codSolicitanteModified) {
                    if (codSolicitanteNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codSolicitante);
                    }
                    iIndex++;
                }
                if (codAreaModified) {
                    if (codAreaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codArea);
                    }
                    iIndex++;
                }
                if (fecHorIniModified) {
                    if (fecHorIniNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorIni.getTime()));
                    }
                    iIndex++;
                }
                if (duracionModified) {
                    if (duracionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, duracion);
                    }
                    iIndex++;
                }
                if (indDescargoModified) {
                    if (indDescargoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        // Boolean columns are stored as the numbers 1 for true and 0 for false.
                        // This holds for every boolean field below.
                        if (indDescargo) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (idDeinTiposDescModified) {
                    if (idDeinTiposDescNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idDeinTiposDesc);
                    }
                    iIndex++;
                }
                if (idVersionLaaModified) {
                    if (idVersionLaaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idVersionLaa);
                    }
                    iIndex++;
                }
                if (indPruebasModified) {
                    if (indPruebasNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (indPruebas) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (indRiesgosEspModified) {
                    if (indRiesgosEspNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (indRiesgosEsp) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (codRiesgoEspModified) {
                    if (codRiesgoEspNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codRiesgoEsp);
                    }
                    iIndex++;
                }
                if (alcanceModified) {
                    if (alcanceNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, alcance);
                    }
                    iIndex++;
                }
                if (codUsuActModified) {
                    if (codUsuActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codUsuAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (otrosModified) {
                    if (otrosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, otros);
                    }
                    iIndex++;
                }
                if (codEjecutorModified) {
                    if (codEjecutorNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codEjecutor);
                    }
                    iIndex++;
                }
                if (desEjecutorModified) {
                    if (desEjecutorNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, desEjecutor);
                    }
                    iIndex++;
                }
                if (otInterfaceModified) {
                    if (otInterfaceNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, otInterface);
                    }
                    iIndex++;
                }
                if (codSupervisorModified) {
                    if (codSupervisorNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codSupervisor);
                    }
                    iIndex++;
                }
                if (genericoModified) {
                    if (genericoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (generico) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (elementDescModified) {
                    if (elementDescNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, elementDesc);
                    }
                    iIndex++;
                }
                if (codAreaEjecModified) {
                    if (codAreaEjecNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codAreaEjec);
                    }
                    iIndex++;
                }
                if (desAreaEjecModified) {
                    if (desAreaEjecNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, desAreaEjec);
                    }
                    iIndex++;
                }
                if (copiaSolicitanteModified) {
                    if (copiaSolicitanteNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (copiaSolicitante) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (ordEjecucionModified) {
                    if (ordEjecucionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (ordEjecucion) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (ordLevantamientoModified) {
                    if (ordLevantamientoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (ordLevantamiento) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (ordPruebasModified) {
                    if (ordPruebasNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (ordPruebas) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (ordVueltaDescModified) {
                    if (ordVueltaDescNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (ordVueltaDesc) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (indDescargadoModified) {
                    if (indDescargadoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (indDescargado) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (indTierraModified) {
                    if (indTierraNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (indTierra) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (tomasTierraModified) {
                    if (tomasTierraNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, tomasTierra);
                    }
                    iIndex++;
                }
                if (fecAutorizacionModified) {
                    if (fecAutorizacionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecAutorizacion.getTime()));
                    }
                    iIndex++;
                }
                if (desMedicionesModified) {
                    if (desMedicionesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, desMediciones);
                    }
                    iIndex++;
                }
                if (observacionesModified) {
                    if (observacionesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, observaciones);
                    }
                    iIndex++;
                }
                if (ejecutorExternoModified) {
                    if (ejecutorExternoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, ejecutorExterno);
                    }
                    iIndex++;
                }
                if (descargoAutModified) {
                    if (descargoAutNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, descargoAut);
                    }
                    iIndex++;
                }
                if (pruebasAutModified) {
                    if (pruebasAutNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, pruebasAut);
                    }
                    iIndex++;
                }
                if (elementosAdicionalesModified) {
                    if (elementosAdicionalesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, elementosAdicionales);
                    }
                    iIndex++;
                }
                if (otrasCondicionesModified) {
                    if (otrasCondicionesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, otrasCondiciones);
                    }
                    iIndex++;
                }
                if (codAreaSupervisorModified) {
                    if (codAreaSupervisorNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codAreaSupervisor);
                    }
                    iIndex++;
                }
                if (elemAdicAutorizanteModified) {
                    if (elemAdicAutorizanteNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, elemAdicAutorizante);
                    }
                    iIndex++;
                }
                if (numDiasDevModified) {
                    if (numDiasDevNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, numDiasDev);
                    }
                    iIndex++;
                }
                if (idPtccTipoModified) {
                    if (idPtccTipoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idPtccTipo);
                    }
                    iIndex++;
                }
                if (impresoModified) {
                    if (impresoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (impreso) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (auxiliarModified) {
                    if (auxiliarNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (auxiliar) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (permTrAuxModified) {
                    if (permTrAuxNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, permTrAux);
                    }
                    iIndex++;
                }
                if (pruebasLaaModified) {
                    if (pruebasLaaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (pruebasLaa) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (otExternaModified) {
                    if (otExternaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (otExterna) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (fechaFinAcordadaModified) {
                    if (fechaFinAcordadaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaFinAcordada.getTime()));
                    }
                    iIndex++;
                }
                if (devDiariaModified) {
                    if (devDiariaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, devDiaria);
                    }
                    iIndex++;
                }
                if (devFindeModified) {
                    if (devFindeNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, devFinde);
                    }
                    iIndex++;
                }
                if (sistemasControlModified) {
                    if (sistemasControlNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (sistemasControl) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (remotasTelecModified) {
                    if (remotasTelecNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (remotasTelec) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (comunicacionesModified) {
                    if (comunicacionesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (comunicaciones) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (descDelegadoModified) {
                    if (descDelegadoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (descDelegado) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (comprobCcphModified) {
                    if (comprobCcphNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, comprobCcph);
                    }
                    iIndex++;
                }
                if (numZonasTrabModified) {
                    if (numZonasTrabNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, numZonasTrab);
                    }
                    iIndex++;
                }
                if (motivoAplazModified) {
                    if (motivoAplazNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, motivoAplaz);
                    }
                    iIndex++;
                }
                if (tramitacionModified) {
                    if (tramitacionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, tramitacion);
                    }
                    iIndex++;
                }
                if (observacionModified) {
                    if (observacionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, observacion);
                    }
                    iIndex++;
                }
                if (observProgramModified) {
                    if (observProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, observProgram);
                    }
                    iIndex++;
                }
                if (indMobileModified) {
                    if (indMobileNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (indMobile) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (tabletOrigenModified) {
                    if (tabletOrigenNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, tabletOrigen);
                    }
                    iIndex++;
                }
                if (tabletDestinoModified) {
                    if (tabletDestinoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, tabletDestino);
                    }
                    iIndex++;
                }
                if (userDestinoModified) {
                    if (userDestinoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, userDestino);
                    }
                    iIndex++;
                }
                if (userOrigenModified) {
                    if (userOrigenNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, userOrigen);
                    }
                    iIndex++;
                }
                if (fechaDescargaModified) {
                    if (fechaDescargaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaDescarga.getTime()));
                    }
                    iIndex++;
                }
                if (agenteDescModified) {
                    if (agenteDescNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, agenteDesc);
                    }
                    iIndex++;
                }
                if (codHroModified) {
                    if (codHroNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codHro);
                    }
                    iIndex++;
                }
                if (sistemaOrigenModified) {
                    if (sistemaOrigenNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, sistemaOrigen);
                    }
                    iIndex++;
                }
                // The lock value cycles from 1 to 99
                if (optimistLock < 99) {
                    // Examples: a lock of 5 becomes 6, and 98 becomes 99. Any value below 99,
                    // including 0, just increments.
                    lNextOptimistLock = optimistLock + 1;
                }
                else {
                    // 99 or anything above it wraps to 1. This keeps the stored value within 1..99
                    // however many times the row is written.
                    lNextOptimistLock = 1;
                }
                // The new lock value goes into the SET clause's OPTIMIST_LOCK placeholder. This is
                // always the last SET parameter.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The row is located by the idPermTrabajo field as it is now held in this object.
                psUpdate.setLong(iIndex, idPermTrabajo);
                iIndex++;
                // The old lock value goes into the WHERE clause. The write therefore succeeds only
                // against the version that was read.
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row had both this id and this lock value. The throw happens
                // before the lock and Modified flags are touched, so the object still holds the
                // old lock and the pending changes.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException(
                            "No rows updated in table CENOPE_PTCC_PERM_TRABAJO");
                }
            }
            finally {
                // The statement is closed on both paths, including when binding, execution or the
                // zero-row check throws.
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // This runs only after a successful write. The object takes on the lock value now
            // stored in the row, so the next update() matches it.
            setOptimistLock(lNextOptimistLock);
            // Clearing the flags here means a later update() sends only columns changed after this
            // write. If this step were skipped, the same columns would be re-sent every time.
            resetModifiedFlags();
        }
        return true;
    }

	/**
	 * Deletes the record.
	 */
	
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, idPermTrabajo);
			iIndex ++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) { // register NOT updated => ERROR OPTIMISTIC LOCK
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_PERM_TRABAJO");
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Reads the record.
	 */
	public static CenopePtccPermTrabajo read(java.sql.Connection _connection,long _idPermTrabajo) throws java.sql.SQLException
	{
		CenopePtccPermTrabajo refCenopePtccPermTrabajo = new CenopePtccPermTrabajo();
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		// Executing the query
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO=?");
		ps.setLong(iIndex, _idPermTrabajo);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		// Mapping the resultset
		if (rs.next()) {
			refCenopePtccPermTrabajo.loadResultSet(rs);
		} else {
			refCenopePtccPermTrabajo = null;
		}
		ps.close();
		return refCenopePtccPermTrabajo;
	}

	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		codPermTrabajo = _rs.getString("COD_PERM_TRABAJO");
		codPermTrabajoNull = _rs.wasNull();
		codNodoAsociado = _rs.getLong("COD_NODO_ASOCIADO");
		codNodoAsociadoNull = _rs.wasNull();
		codElemento = _rs.getLong("COD_ELEMENTO");
		codElementoNull = _rs.wasNull();
		itemElemento = _rs.getString("ITEM_ELEMENTO");
		itemElementoNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_SOLICITUD") != null) fecHorSolicitud = new Date(_rs.getTimestamp("FEC_HOR_SOLICITUD").getTime()); else fecHorSolicitud = null;
		fecHorSolicitudNull = _rs.wasNull();
		idEstado = _rs.getLong("ID_ESTADO");
		idEstadoNull = _rs.wasNull();
		codSolicitante = _rs.getString("COD_SOLICITANTE");
		codSolicitanteNull = _rs.wasNull();
		codArea = _rs.getString("COD_AREA");
		codAreaNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_INI") != null) fecHorIni = new Date(_rs.getTimestamp("FEC_HOR_INI").getTime()); else fecHorIni = null;
		fecHorIniNull = _rs.wasNull();
		duracion = _rs.getLong("DURACION");
		duracionNull = _rs.wasNull();
		indDescargo = _rs.getBoolean("IND_DESCARGO");
		indDescargoNull = _rs.wasNull();
		idDeinTiposDesc = _rs.getLong("ID_DEIN_TIPOS_DESC");
		idDeinTiposDescNull = _rs.wasNull();
		idVersionLaa = _rs.getLong("ID_VERSION_LAA");
		idVersionLaaNull = _rs.wasNull();
		indPruebas = _rs.getBoolean("IND_PRUEBAS");
		indPruebasNull = _rs.wasNull();
		indRiesgosEsp = _rs.getBoolean("IND_RIESGOS_ESP");
		indRiesgosEspNull = _rs.wasNull();
		codRiesgoEsp = _rs.getString("COD_RIESGO_ESP");
		codRiesgoEspNull = _rs.wasNull();
		alcance = _rs.getString("ALCANCE");
		alcanceNull = _rs.wasNull();
		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		otros = _rs.getString("OTROS");
		otrosNull = _rs.wasNull();
		codEjecutor = _rs.getString("COD_EJECUTOR");
		codEjecutorNull = _rs.wasNull();
		desEjecutor = _rs.getString("DES_EJECUTOR");
		desEjecutorNull = _rs.wasNull();
		otInterface = _rs.getString("OT_INTERFACE");
		otInterfaceNull = _rs.wasNull();
		codSupervisor = _rs.getString("COD_SUPERVISOR");
		codSupervisorNull = _rs.wasNull();
		generico = _rs.getBoolean("GENERICO");
		genericoNull = _rs.wasNull();
		elementDesc = _rs.getString("ELEMENT_DESC");
		elementDescNull = _rs.wasNull();
		codAreaEjec = _rs.getString("COD_AREA_EJEC");
		codAreaEjecNull = _rs.wasNull();
		desAreaEjec = _rs.getString("DES_AREA_EJEC");
		desAreaEjecNull = _rs.wasNull();
		copiaSolicitante = _rs.getBoolean("COPIA_SOLICITANTE");
		copiaSolicitanteNull = _rs.wasNull();
		ordEjecucion = _rs.getBoolean("ORD_EJECUCION");
		ordEjecucionNull = _rs.wasNull();
		ordLevantamiento = _rs.getBoolean("ORD_LEVANTAMIENTO");
		ordLevantamientoNull = _rs.wasNull();
		ordPruebas = _rs.getBoolean("ORD_PRUEBAS");
		ordPruebasNull = _rs.wasNull();
		ordVueltaDesc = _rs.getBoolean("ORD_VUELTA_DESC");
		ordVueltaDescNull = _rs.wasNull();
		indDescargado = _rs.getBoolean("IND_DESCARGADO");
		indDescargadoNull = _rs.wasNull();
		indTierra = _rs.getBoolean("IND_TIERRA");
		indTierraNull = _rs.wasNull();
		tomasTierra = _rs.getLong("TOMAS_TIERRA");
		tomasTierraNull = _rs.wasNull();
		if (_rs.getDate("FEC_AUTORIZACION") != null) fecAutorizacion = new Date(_rs.getDate("FEC_AUTORIZACION").getTime()); else fecAutorizacion = null;
		fecAutorizacionNull = _rs.wasNull();
		desMediciones = _rs.getString("DES_MEDICIONES");
		desMedicionesNull = _rs.wasNull();
		observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		ejecutorExterno = _rs.getLong("EJECUTOR_EXTERNO");
		ejecutorExternoNull = _rs.wasNull();
		descargoAut = _rs.getLong("DESCARGO_AUT");
		descargoAutNull = _rs.wasNull();
		pruebasAut = _rs.getLong("PRUEBAS_AUT");
		pruebasAutNull = _rs.wasNull();
		elementosAdicionales = _rs.getString("ELEMENTOS_ADICIONALES");
		elementosAdicionalesNull = _rs.wasNull();
		otrasCondiciones = _rs.getString("OTRAS_CONDICIONES");
		otrasCondicionesNull = _rs.wasNull();
		codAreaSupervisor = _rs.getString("COD_AREA_SUPERVISOR");
		codAreaSupervisorNull = _rs.wasNull();
		elemAdicAutorizante = _rs.getString("ELEM_ADIC_AUTORIZANTE");
		elemAdicAutorizanteNull = _rs.wasNull();
		numDiasDev = _rs.getLong("NUM_DIAS_DEV");
		numDiasDevNull = _rs.wasNull();
		idPtccTipo = _rs.getLong("ID_PTCC_TIPO");
		idPtccTipoNull = _rs.wasNull();
		impreso = _rs.getBoolean("IMPRESO");
		impresoNull = _rs.wasNull();
		auxiliar = _rs.getBoolean("AUXILIAR");
		auxiliarNull = _rs.wasNull();
		permTrAux = _rs.getString("PERM_TR_AUX");
		permTrAuxNull = _rs.wasNull();
		pruebasLaa = _rs.getBoolean("PRUEBAS_LAA");
		pruebasLaaNull = _rs.wasNull();
		otExterna = _rs.getBoolean("OT_EXTERNA");
		otExternaNull = _rs.wasNull();
		if (_rs.getDate("FECHA_FIN_ACORDADA") != null) fechaFinAcordada = new Date(_rs.getDate("FECHA_FIN_ACORDADA").getTime()); else fechaFinAcordada = null;
		fechaFinAcordadaNull = _rs.wasNull();
		devDiaria = _rs.getLong("DEV_DIARIA");
		devDiariaNull = _rs.wasNull();
		devFinde = _rs.getLong("DEV_FINDE");
		devFindeNull = _rs.wasNull();
		sistemasControl = _rs.getBoolean("SISTEMAS_CONTROL");
		sistemasControlNull = _rs.wasNull();
		remotasTelec = _rs.getBoolean("REMOTAS_TELEC");
		remotasTelecNull = _rs.wasNull();
		comunicaciones = _rs.getBoolean("COMUNICACIONES");
		comunicacionesNull = _rs.wasNull();
		descDelegado = _rs.getBoolean("DESC_DELEGADO");
		descDelegadoNull = _rs.wasNull();
		comprobCcph = _rs.getString("COMPROB_CCPH");
		comprobCcphNull = _rs.wasNull();
		numZonasTrab = _rs.getLong("NUM_ZONAS_TRAB");
		numZonasTrabNull = _rs.wasNull();
		motivoAplaz = _rs.getString("MOTIVO_APLAZ");
		motivoAplazNull = _rs.wasNull();
		tramitacion = _rs.getString("TRAMITACION");
		tramitacionNull = _rs.wasNull();
		observacion = _rs.getString("OBSERVACION");
		observacionNull = _rs.wasNull();
		observProgram = _rs.getString("OBSERV_PROGRAM");
		observProgramNull = _rs.wasNull();
		indMobile = _rs.getBoolean("IND_MOBILE");
		indMobileNull = _rs.wasNull();
		tabletOrigen = _rs.getString("TABLET_ORIGEN");
		tabletOrigenNull = _rs.wasNull();
		tabletDestino = _rs.getString("TABLET_DESTINO");
		tabletDestinoNull = _rs.wasNull();
		userDestino = _rs.getLong("USER_DESTINO");
		userDestinoNull = _rs.wasNull();
		userOrigen = _rs.getLong("USER_ORIGEN");
		userOrigenNull = _rs.wasNull();
		if (_rs.getDate("FECHA_DESCARGA") != null) fechaDescarga = new Date(_rs.getDate("FECHA_DESCARGA").getTime()); else fechaDescarga = null;
		fechaDescargaNull = _rs.wasNull();
		agenteDesc = _rs.getString("AGENTE_DESC");
		agenteDescNull = _rs.wasNull();
		codHro = _rs.getString("COD_HRO");
		codHroNull = _rs.wasNull();
		sistemaOrigen = _rs.getString("SISTEMA_ORIGEN");
		sistemaOrigenNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Searches the records from table by the criteria.
	 */
	
	public static Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_PERM_TRABAJO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccPermTrabajoes = new Vector();
		while (ls_rs.next()) {
			CenopePtccPermTrabajo myCenopePtccPermTrabajo = new CenopePtccPermTrabajo();
			myCenopePtccPermTrabajo.loadResultSet(ls_rs);
			myCenopePtccPermTrabajoes.addElement(myCenopePtccPermTrabajo);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccPermTrabajoes;
	}

	/**
	 * Searches the records from table by the criteria.
	 */
	
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_PERM_TRABAJO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccPermTrabajoes = new CenopePtccPermTrabajo.SQLIterator(ls_rs);
		return itCenopePtccPermTrabajoes;
	}

	/**
	 * Returns the number of registers searching for the criteria.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException
	{
		long ll_recordCount = 0;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_PERM_TRABAJO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Returns the sumatory of a column searching for the criteria.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		double ld_sumatory = 0;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_PERM_TRABAJO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Returns the function of a column searching for a true criteria.
	 */
	@SuppressWarnings({"deprecation"})
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_PERM_TRABAJO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the maximun of a column searching for a true criteria.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the minimun of a column searching for a true criteria.
	 */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Assigns a new primary key value.
	 */
	 
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException
	{
		this.setIdPermTrabajo(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_PERM_TRABAJO", getClass().getName(), _connection));
	}
	public void newId() throws java.sql.SQLException
	{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * SQLIterator is a protected class.
	 */
	 
	protected static class SQLIterator implements ISQLIterator
	{
		java.sql.ResultSet rs;
		boolean ne;
		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException
		{
			this.rs = _rs;
			this.ne = this.rs.next();
		}

		@Override
		public boolean hasNext() throws java.sql.SQLException
		{
			return ne;
		}

		public Object next() throws java.sql.SQLException
		{
			if (hasNext()) {
				CenopePtccPermTrabajo myCenopePtccPermTrabajo = new CenopePtccPermTrabajo();
				myCenopePtccPermTrabajo.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccPermTrabajo;
			}
			throw new NoSuchElementException();
		}

		@Override
		public void close() throws java.sql.SQLException
		{
			java.sql.Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}

	}

}
