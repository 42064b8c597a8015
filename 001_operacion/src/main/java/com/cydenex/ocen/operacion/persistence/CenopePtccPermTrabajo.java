package com.cydenex.ocen.operacion.persistence;

import isf.persistence.SQLLanguageHelper;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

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

}
