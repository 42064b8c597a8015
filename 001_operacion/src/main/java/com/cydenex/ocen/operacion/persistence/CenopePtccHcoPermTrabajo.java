package com.cydenex.ocen.operacion.persistence;
import isf.persistence.SQLLanguageHelper;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

// Maps the CENOPE_PTCC_HCO_PERM_TRABAJO table: SQL constants, the column fields with their
// null and modified flags, their accessors and per-column sum helpers.
public class CenopePtccHcoPermTrabajo {

	/**
	 * The ? placeholders bind by position to this column list, so values must be set in exactly
	 * this order. OPTIMIST_LOCK is the seventieth and last column here, although its field is
	 * declared right after fecHorAct. Binding in field order would put the lock value into OTROS
	 * and shift every later column by one. A new column needs both its name and one more ?.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_HCO_PERM_TRABAJO(ID_HCO_PERM_TRABAJO,ID_PERM_TRABAJO,COD_PERM_TRABAJO,COD_NODO_ASOCIADO,COD_ELEMENTO,ITEM_ELEMENTO,FEC_HOR_SOLICITUD,ID_ESTADO,COD_SOLICITANTE,COD_AREA,FEC_HOR_INI,DURACION,IND_DESCARGO,ID_DEIN_TIPOS_DESC,IND_PRUEBAS,IND_RIESGOS_ESP,COD_RIESGO_ESP,ALCANCE,COD_USU_ACT,FEC_HOR_ACT,OTROS,COD_EJECUTOR,DES_EJECUTOR,OT_INTERFACE,COD_SUPERVISOR,GENERICO,ELEMENT_DESC,COD_AREA_EJEC,DES_AREA_EJEC,COPIA_SOLICITANTE,IND_DESCARGADO,IND_TIERRA,TOMAS_TIERRA,PRUEBAS_AUT,DESCARGO_AUT,ELEMENTOS_ADICIONALES,EJECUTOR_EXTERNO,OTRAS_CONDICIONES,COD_AREA_SUPERVISOR,ELEM_ADIC_AUTORIZANTE,NUM_DIAS_DEV,ID_PTCC_TIPO,AUXILIAR,OT_EXTERNA,FECHA_FIN_ACORDADA,DEV_DIARIA,DEV_FINDE,SISTEMAS_CONTROL,REMOTAS_TELEC,COMUNICACIONES,DESC_DELEGADO,COMPROB_CCPH,NUM_ZONAS_TRAB,MOTIVO_APLAZ,TRAMITACION,OBSERVACION,OBSERV_PROGRAM,IND_MOBILE,ACCION,TABLET_ORIGEN,TABLET_DESTINO,OBSERVACIONES,USER_DESTINO,USER_ORIGEN,AGENTE_DESC,FECHA_DESCARGA,AUTORIZADO_ELECTR,MOD_MOBILE,COD_HRO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches on both the id and OPTIMIST_LOCK, so the row is removed only while its lock value
	 * still equals the one this object holds. If another writer changed OPTIMIST_LOCK since the
	 * read, no row matches and nothing is deleted. Bind the id first and the lock second.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_HCO_PERM_TRABAJO=? AND OPTIMIST_LOCK=?";
	/**
	 * Reads by id alone, unlike the delete, so the row comes back whatever its current
	 * OPTIMIST_LOCK value is. That value is the one a later delete has to match.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_HCO_PERM_TRABAJO=?";    
    
    /**
     * Each column is a value plus two flags. Null starts true and Modified false, so a new object
     * reports every column as null and unmodified while its primitive fields read 0 or false.
     * Every setter marks Modified, even when the new value equals the old one.
     */
    private long idHcoPermTrabajo;
    private boolean idHcoPermTrabajoNull = true;
    private boolean idHcoPermTrabajoModified = false;
    private long idPermTrabajo;
    private boolean idPermTrabajoNull = true;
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
    private Date fecHorSolicitud;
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
    private Date fecHorIni;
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
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Holds the lock value that SQL_DELETE compares against. A value older than the row's makes
     * the delete affect no rows.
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
    private boolean indDescargado;
    private boolean indDescargadoNull = true;
    private boolean indDescargadoModified = false;
    private boolean indTierra;
    private boolean indTierraNull = true;
    private boolean indTierraModified = false;
    private long tomasTierra;
    private boolean tomasTierraNull = true;
    private boolean tomasTierraModified = false;
    private long pruebasAut;
    private boolean pruebasAutNull = true;
    private boolean pruebasAutModified = false;
    private long descargoAut;
    private boolean descargoAutNull = true;
    private boolean descargoAutModified = false;
    private String elementosAdicionales;
    private boolean elementosAdicionalesNull = true;
    private boolean elementosAdicionalesModified = false;
    private long ejecutorExterno;
    private boolean ejecutorExternoNull = true;
    private boolean ejecutorExternoModified = false;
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
    private boolean auxiliar;
    private boolean auxiliarNull = true;
    private boolean auxiliarModified = false;
    private boolean otExterna;
    private boolean otExternaNull = true;
    private boolean otExternaModified = false;
    private Date fechaFinAcordada;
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
    private String accion;
    private boolean accionNull = true;
    private boolean accionModified = false;
    private String tabletOrigen;
    private boolean tabletOrigenNull = true;
    private boolean tabletOrigenModified = false;
    private String tabletDestino;
    private boolean tabletDestinoNull = true;
    private boolean tabletDestinoModified = false;
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;
    private long userDestino;
    private boolean userDestinoNull = true;
    private boolean userDestinoModified = false;
    private long userOrigen;
    private boolean userOrigenNull = true;
    private boolean userOrigenModified = false;
    private String agenteDesc;
    private boolean agenteDescNull = true;
    private boolean agenteDescModified = false;
    private Date fechaDescarga;
    private boolean fechaDescargaNull = true;
    private boolean fechaDescargaModified = false;
    private boolean autorizadoElectr;
    private boolean autorizadoElectrNull = true;
    private boolean autorizadoElectrModified = false;
    private boolean modMobile;
    private boolean modMobileNull = true;
    private boolean modMobileModified = false;
    private String codHro;
    private boolean codHroNull = true;
    private boolean codHroModified = false;

    public long getIdHcoPermTrabajo() {
        return idHcoPermTrabajo;
    }

    /**
     * Any long, 0 and negatives included, counts as a real value and clears the null flag.
     */
    public void setIdHcoPermTrabajo(long _idHcoPermTrabajo) {
        idHcoPermTrabajo = _idHcoPermTrabajo;
        idHcoPermTrabajoModified = true;
        idHcoPermTrabajoNull = false;
    }

    public void setNullIdHcoPermTrabajo() {
        // The value is zeroed as well as flagged, so getIdHcoPermTrabajo returns 0 both for a null
        // column and for a stored 0. Only isNullIdHcoPermTrabajo tells them apart. Modified is set
        // too, so a null counts as a change like any other.
        idHcoPermTrabajo = 0l;
        idHcoPermTrabajoModified = true;
        idHcoPermTrabajoNull = true;
    }

    /**
     * Static, so it needs no loaded row. The column name is a literal and must stay equal to the
     * name used in the SQL constants. _where is handed to sumByCriteria as received. The result is
     * a double even though the column maps to a long.
     */
    public static double sumIdHcoPermTrabajo(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"ID_HCO_PERM_TRABAJO");
    }

    public boolean isNullIdHcoPermTrabajo() {
        return idHcoPermTrabajoNull;
    }

    public long getIdPermTrabajo() {
        return idPermTrabajo;
    }

    public void setIdPermTrabajo(long _idPermTrabajo) {
        idPermTrabajo = _idPermTrabajo;
        idPermTrabajoModified = true;
        idPermTrabajoNull = false;
    }

    public void setNullIdPermTrabajo() {
        idPermTrabajo = 0l;
        idPermTrabajoModified = true;
        idPermTrabajoNull = true;
    }

    public static double sumIdPermTrabajo(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"ID_PERM_TRABAJO");
    }

    public boolean isNullIdPermTrabajo() {
        return idPermTrabajoNull;
    }

    public String getCodPermTrabajo() {
        // This getter never returns null. A null field comes back as "", so an empty string and a
        // null column look the same to callers.
        if (codPermTrabajo == null) {
            return "";
        }
        // A stored literal "null" string also comes back as "", yet isNullCodPermTrabajo reports
        // false for it. After setCodPermTrabajo("null") the getter gives "" while the null flag
        // stays false, so check the flag, not the getter, to tell a null column from text.
        if (codPermTrabajo.equals("null")) {
            return "";
        }
        return codPermTrabajo;
    }

    public void setCodPermTrabajo(String _codPermTrabajo) {
        codPermTrabajo = _codPermTrabajo;
        codPermTrabajoModified = true;
        // Passing null here has the same effect as setNullCodPermTrabajo: the field is null, the
        // null flag true and Modified true.
        codPermTrabajoNull = codPermTrabajo == null;
    }

    public void setNullCodPermTrabajo() {
        codPermTrabajo = null;
        codPermTrabajoModified = true;
        codPermTrabajoNull = true;
    }

    public boolean isNullCodPermTrabajo() {
        return codPermTrabajoNull;
    }

    public long getCodNodoAsociado() {
        return codNodoAsociado;
    }

    public void setCodNodoAsociado(long _codNodoAsociado) {
        codNodoAsociado = _codNodoAsociado;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = false;
    }

    public void setNullCodNodoAsociado() {
        codNodoAsociado = 0l;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = true;
    }

    public static double sumCodNodoAsociado(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"COD_NODO_ASOCIADO");
    }

    public boolean isNullCodNodoAsociado() {
        return codNodoAsociadoNull;
    }

    public long getCodElemento() {
        return codElemento;
    }

    public void setCodElemento(long _codElemento) {
        codElemento = _codElemento;
        codElementoModified = true;
        codElementoNull = false;
    }

    public void setNullCodElemento() {
        codElemento = 0l;
        codElementoModified = true;
        codElementoNull = true;
    }

    public static double sumCodElemento(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"COD_ELEMENTO");
    }

    public boolean isNullCodElemento() {
        return codElementoNull;
    }

    public String getItemElemento() {
        if (itemElemento == null) {
            return "";
        }
        if (itemElemento.equals("null")) {
            return "";
        }
        return itemElemento;
    }

    public void setItemElemento(String _itemElemento) {
        itemElemento = _itemElemento;
        itemElementoModified = true;
        itemElementoNull = itemElemento == null;
    }

    public void setNullItemElemento() {
        itemElemento = null;
        itemElementoModified = true;
        itemElementoNull = true;
    }

    public boolean isNullItemElemento() {
        return itemElementoNull;
    }

    public Date getFecHorSolicitud() {
        return fecHorSolicitud;
    }

    public void setFecHorSolicitud(Date _fecHorSolicitud) {
        // The stored value is whatever SQLLanguageHelper.simpleDateWithoutTime returns, and the
        // null flag is taken from that result, not from the argument. Use
        // setFecHorSolicitudExtended to keep the argument unchanged.
        fecHorSolicitud = SQLLanguageHelper.simpleDateWithoutTime(_fecHorSolicitud);
        fecHorSolicitudModified = true;
        fecHorSolicitudNull = fecHorSolicitud == null;
    }

    /**
     * Stores the Date as given, with no conversion; the null flag follows the argument.
     */
    public void setFecHorSolicitudExtended(Date _fecHorSolicitud) {
        fecHorSolicitud = _fecHorSolicitud;
        fecHorSolicitudModified = true;
        fecHorSolicitudNull = fecHorSolicitud == null;
    }

    /**
     * Clears the value directly, without going through SQLLanguageHelper.
     */
    public void setNullFecHorSolicitud() {
        fecHorSolicitud = null;
        fecHorSolicitudModified = true;
        fecHorSolicitudNull = true;
    }

    public boolean isNullFecHorSolicitud() {
        return fecHorSolicitudNull;
    }

    public long getIdEstado() {
        return idEstado;
    }

    public void setIdEstado(long _idEstado) {
        idEstado = _idEstado;
        idEstadoModified = true;
        idEstadoNull = false;
    }

    public void setNullIdEstado() {
        idEstado = 0l;
        idEstadoModified = true;
        idEstadoNull = true;
    }

    public static double sumIdEstado(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"ID_ESTADO");
    }

    public boolean isNullIdEstado() {
        return idEstadoNull;
    }

    public String getCodSolicitante() {
        if (codSolicitante == null) {
            return "";
        }
        if (codSolicitante.equals("null")) {
            return "";
        }
        return codSolicitante;
    }

    public void setCodSolicitante(String _codSolicitante) {
        codSolicitante = _codSolicitante;
        codSolicitanteModified = true;
        codSolicitanteNull = codSolicitante == null;
    }

    public void setNullCodSolicitante() {
        codSolicitante = null;
        codSolicitanteModified = true;
        codSolicitanteNull = true;
    }

    public boolean isNullCodSolicitante() {
        return codSolicitanteNull;
    }

    public String getCodArea() {
        if (codArea == null) {
            return "";
        }
        if (codArea.equals("null")) {
            return "";
        }
        return codArea;
    }

    public void setCodArea(String _codArea) {
        codArea = _codArea;
        codAreaModified = true;
        codAreaNull = codArea == null;
    }

    public void setNullCodArea() {
        codArea = null;
        codAreaModified = true;
        codAreaNull = true;
    }

    public boolean isNullCodArea() {
        return codAreaNull;
    }

    public Date getFecHorIni() {
        return fecHorIni;
    }

    public void setFecHorIni(Date _fecHorIni) {
        fecHorIni = SQLLanguageHelper.simpleDateWithoutTime(_fecHorIni);
        fecHorIniModified = true;
        fecHorIniNull = fecHorIni == null;
    }

    public void setFecHorIniExtended(Date _fecHorIni) {
        fecHorIni = _fecHorIni;
        fecHorIniModified = true;
        fecHorIniNull = fecHorIni == null;
    }

    public void setNullFecHorIni() {
        fecHorIni = null;
        fecHorIniModified = true;
        fecHorIniNull = true;
    }

    public boolean isNullFecHorIni() {
        return fecHorIniNull;
    }

    public long getDuracion() {
        return duracion;
    }

    public void setDuracion(long _duracion) {
        duracion = _duracion;
        duracionModified = true;
        duracionNull = false;
    }

    public void setNullDuracion() {
        duracion = 0l;
        duracionModified = true;
        duracionNull = true;
    }

    public static double sumDuracion(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"DURACION");
    }

    public boolean isNullDuracion() {
        return duracionNull;
    }

    public boolean getIndDescargo() {
        return indDescargo;
    }

    public void setIndDescargo(boolean _indDescargo) {
        indDescargo = _indDescargo;
        indDescargoModified = true;
        indDescargoNull = false;
    }

    public void setNullIndDescargo() {
        // As with the numeric columns, a null indicator reads as false, so getIndDescargo cannot
        // tell null from false; use isNullIndDescargo for that.
        indDescargo = false;
        indDescargoModified = true;
        indDescargoNull = true;
    }

    /**
     * The indicator column is summed through the same helper as the numeric ones. String and Date
     * columns have no sum helper in this class.
     */
    public static double sumIndDescargo(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"IND_DESCARGO");
    }

    public boolean isNullIndDescargo() {
        return indDescargoNull;
    }

    public long getIdDeinTiposDesc() {
        return idDeinTiposDesc;
    }

    public void setIdDeinTiposDesc(long _idDeinTiposDesc) {
        idDeinTiposDesc = _idDeinTiposDesc;
        idDeinTiposDescModified = true;
        idDeinTiposDescNull = false;
    }

    public void setNullIdDeinTiposDesc() {
        idDeinTiposDesc = 0l;
        idDeinTiposDescModified = true;
        idDeinTiposDescNull = true;
    }

    public static double sumIdDeinTiposDesc(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"ID_DEIN_TIPOS_DESC");
    }

    public boolean isNullIdDeinTiposDesc() {
        return idDeinTiposDescNull;
    }

    public boolean getIndPruebas() {
        return indPruebas;
    }

    public void setIndPruebas(boolean _indPruebas) {
        indPruebas = _indPruebas;
        indPruebasModified = true;
        indPruebasNull = false;
    }

    public void setNullIndPruebas() {
        indPruebas = false;
        indPruebasModified = true;
        indPruebasNull = true;
    }

    public static double sumIndPruebas(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"IND_PRUEBAS");
    }

    public boolean isNullIndPruebas() {
        return indPruebasNull;
    }

    public boolean getIndRiesgosEsp() {
        return indRiesgosEsp;
    }

    public void setIndRiesgosEsp(boolean _indRiesgosEsp) {
        indRiesgosEsp = _indRiesgosEsp;
        indRiesgosEspModified = true;
        indRiesgosEspNull = false;
    }

    public void setNullIndRiesgosEsp() {
        indRiesgosEsp = false;
        indRiesgosEspModified = true;
        indRiesgosEspNull = true;
    }

    public static double sumIndRiesgosEsp(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"IND_RIESGOS_ESP");
    }

    public boolean isNullIndRiesgosEsp() {
        return indRiesgosEspNull;
    }

    public String getCodRiesgoEsp() {
        if (codRiesgoEsp == null) {
            return "";
        }
        if (codRiesgoEsp.equals("null")) {
            return "";
        }
        return codRiesgoEsp;
    }

    public void setCodRiesgoEsp(String _codRiesgoEsp) {
        codRiesgoEsp = _codRiesgoEsp;
        codRiesgoEspModified = true;
        codRiesgoEspNull = codRiesgoEsp == null;
    }

}
