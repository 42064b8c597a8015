/*
 * Maps one row of the CENOPE_INDISP_INDISP table to an object and moves it to and from the
 * database over JDBC. Each column has a value field, a null flag and a modified flag. Setters
 * raise the flags, and insert and update build their SQL from the modified columns only, then
 * clear the flags. OPTIMIST_LOCK is written as 1 on insert and advanced on each update. Update and
 * delete match on ID_INDISP plus the lock value last loaded or written, so an object whose lock no
 * longer matches the row gets an exception instead of changing it. Static helpers count, sum, min
 * or max rows under a caller-given filter, and newId takes the key from a sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance reports every column as null and none as modified. The object only knows which
 * columns to send after setters or loadResultSet have run, so the usual order is read or search,
 * then setters, then update; or new object, newId, setters, then insert.
 */
public class CenopeIndispIndisp
{   

    /**
     * Fixed statement used by insertAll. It lists all 39 columns in the same order in which
     * insertAll binds its parameters, with OPTIMIST_LOCK last. Adding or moving a column here
     * means changing the binding sequence in insertAll the same way, or values land in the wrong
     * columns.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INDISP_INDISP(ID_INDISP,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,TIPO_INSTALACION,COD_INDISP,ID_NODO_INSTAL,ID_NODO_GRUPO,ORIGEN,FEC_HOR_INI_REAL_TS,FEC_HOR_FIN_REAL_TS,ENERGIA_PRODUCIBLE,ENERGIA_PRODUCIDA,ENERGIA_PERDIDA,INDICATIVO_IAE,HORAS_VIENTO,ENERGIA_NO_PRODUC,COD_CAUSA,COD_TIPO,COD_SUBTIPO,OBSERVACIONES,DATE_USER_TS,FEC_HOR_SOLICITUD_TS,VALIDADO,NOMBRE,CARACTERIZADO,ALARMA_SET,IND_DOCE,CASO_CARAC,FEC_FIN_REAL_NULA,ORIGEN_ENER_PRODUCIBLE,PERDIDA_ECONOMICA,CASACION_ENERGIA,CALC_DATE,EVENT_ID,COD_ESTADO,DURACION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches on both the key and the lock value held in memory. A row whose lock has since been
     * advanced by another update is not deleted, and delete turns the zero row count into an
     * exception.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_INDISP WHERE ID_INDISP=? AND OPTIMIST_LOCK=?";
    /**
     * Parameterised on the key only. read returns null when no row matches, rather than an empty
     * object.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_INDISP WHERE ID_INDISP=?";

    // *****************************************************************************
    // Database Abstration
    // *****************************************************************************

    // For each column in the table, we maintain a private property
    // named after the column; two more property flags help identify the
    // state of the property.

    private long idIndisp; 
    /**
     * The null flag starts true, so an untouched column is bound as SQL NULL if setModifiedFlags
     * later marks it. The primitive field alone cannot express NULL, so the isNull methods, not
     * the value, tell a missing column from a zero.
     */
    private boolean idIndispNull=true; 
    private boolean idIndispModified=false;

    private String updateProgram; 
    private boolean updateProgramNull=true; 
    private boolean updateProgramModified=false;

    private String updateUser; 
    private boolean updateUserNull=true; 
    private boolean updateUserModified=false;

    private Date createDate; 
    private boolean createDateNull=true; 
    private boolean createDateModified=false;

    private Date updateDate; 
    private boolean updateDateNull=true; 
    private boolean updateDateModified=false;

    /**
     * Version counter for the row. It is sent as 1 by insert and insertAll, is compared in the
     * WHERE clause of update and delete, and is replaced by the next value after each successful
     * update. It has no conditional block in insert or update: both always write it, whatever its
     * modified flag says.
     */
    private long optimistLock; 
    private boolean optimistLockNull=true; 
    private boolean optimistLockModified=false;

    private String tipoInstalacion; 
    private boolean tipoInstalacionNull=true; 
    private boolean tipoInstalacionModified=false;

    private String codIndisp; 
    private boolean codIndispNull=true; 
    private boolean codIndispModified=false;

    private long idNodoInstal; 
    private boolean idNodoInstalNull=true; 
    private boolean idNodoInstalModified=false;

    private long idNodoGrupo; 
    private boolean idNodoGrupoNull=true; 
    private boolean idNodoGrupoModified=false;

    private String origen; 
    private boolean origenNull=true; 
    private boolean origenModified=false;

    private Timestamp fecHorIniRealTs; 
    private boolean fecHorIniRealTsNull=true; 
    private boolean fecHorIniRealTsModified=false;

    private Timestamp fecHorFinRealTs; 
    private boolean fecHorFinRealTsNull=true; 
    private boolean fecHorFinRealTsModified=false;

    private double energiaProducible; 
    private boolean energiaProducibleNull=true; 
    private boolean energiaProducibleModified=false;

    private double energiaProducida; 
    private boolean energiaProducidaNull=true; 
    private boolean energiaProducidaModified=false;

    private double energiaPerdida; 
    private boolean energiaPerdidaNull=true; 
    private boolean energiaPerdidaModified=false;

    private boolean indicativoIae; 
    private boolean indicativoIaeNull=true; 
    private boolean indicativoIaeModified=false;

    private double horasViento; 
    private boolean horasVientoNull=true; 
    private boolean horasVientoModified=false;

    private double energiaNoProduc; 
    private boolean energiaNoProducNull=true; 
    private boolean energiaNoProducModified=false;

    private String codCausa; 
    private boolean codCausaNull=true; 
    private boolean codCausaModified=false;

    private String codTipo; 
    private boolean codTipoNull=true; 
    private boolean codTipoModified=false;

    private String codSubtipo; 
    private boolean codSubtipoNull=true; 
    private boolean codSubtipoModified=false;

    private String observaciones; 
    private boolean observacionesNull=true; 
    private boolean observacionesModified=false;

    private Timestamp dateUserTs; 
    private boolean dateUserTsNull=true; 
    private boolean dateUserTsModified=false;

    private Timestamp fecHorSolicitudTs; 
    private boolean fecHorSolicitudTsNull=true; 
    private boolean fecHorSolicitudTsModified=false;

    private boolean validado; 
    private boolean validadoNull=true; 
    private boolean validadoModified=false;

    private String nombre; 
    private boolean nombreNull=true; 
    private boolean nombreModified=false;

    private boolean caracterizado; 
    private boolean caracterizadoNull=true; 
    private boolean caracterizadoModified=false;

    private boolean alarmaSet; 
    private boolean alarmaSetNull=true; 
    private boolean alarmaSetModified=false;

    private boolean indDoce; 
    private boolean indDoceNull=true; 
    private boolean indDoceModified=false;

    private long casoCarac; 
    private boolean casoCaracNull=true; 
    private boolean casoCaracModified=false;

    private boolean fecFinRealNula; 
    private boolean fecFinRealNulaNull=true;
    private boolean fecFinRealNulaModified=false;

    private String origenEnerProducible; 
    private boolean origenEnerProducibleNull=true; 
    private boolean origenEnerProducibleModified=false;

    private double perdidaEconomica; 
    private boolean perdidaEconomicaNull=true; 
    private boolean perdidaEconomicaModified=false;

    private boolean casacionEnergia; 
    private boolean casacionEnergiaNull=true; 
    private boolean casacionEnergiaModified=false;

    private Date calcDate; 
    private boolean calcDateNull=true; 
    private boolean calcDateModified=false;

    private String eventId; 
    private boolean eventIdNull=true; 
    private boolean eventIdModified=false;

    private String codEstado; 
    private boolean codEstadoNull=true; 
    private boolean codEstadoModified=false;

    private long duracion; 
    private boolean duracionNull=true; 
    private boolean duracionModified=false;
    
    
    // For each column in the table, we provide accessors
    // named after the column.
    
    public long getIdIndisp() { return idIndisp; }
    /**
     * Numeric setters store the value, mark the column as modified so insert and update will send
     * it, and clear the null flag. Any value, including 0, counts as non-null here.
     */
    public void setIdIndisp(long _idIndisp) { idIndisp=_idIndisp; idIndispModified=true; idIndispNull=false; }
    /**
     * Sets the primitive to 0 only as a placeholder. The raised null flag makes insert and update
     * bind SQL NULL, so getIdIndisp returning 0 after this does not mean the column holds 0.
     */
    public void setNullIdIndisp() { idIndisp=0; idIndispModified=true; idIndispNull=true; }
    /**
     * Sums the column over the rows chosen by the raw filter through sumByCriteria. For example, a
     * filter on one key returns that key, and no matching rows return 0, because SQL NULL read
     * with getDouble becomes 0.
     */
    public static double sumIdIndisp(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"ID_INDISP"); }
    public boolean isNullIdIndisp() { return idIndispNull; }

    public String getUpdateProgram() 
	{ 
	  // Both a null field and the literal text "null" come back as an empty string. Callers that
	  // must tell a missing value from an empty one have to ask isNullUpdateProgram instead.
	  if (updateProgram==null) return "";
	  else if (updateProgram.equals("null")) return "";
	  else return updateProgram;
	}
    /**
     * The null flag follows the argument. Passing null is the same as setNullUpdateProgram, while
     * passing an empty string stores a non-null empty value that is bound as such.
     */
    public void setUpdateProgram(String _updateProgram) { updateProgram=_updateProgram; updateProgramModified=true; updateProgramNull= updateProgram==null; }
    public void setNullUpdateProgram() { updateProgram=null; updateProgramModified=true; updateProgramNull=true; }
    public boolean isNullUpdateProgram() { return updateProgramNull; }

    public String getUpdateUser() 
	{ 
	  if (updateUser==null) return "";
	  else if (updateUser.equals("null")) return "";
	  else return updateUser;
	}
    public void setUpdateUser(String _updateUser) { updateUser=_updateUser; updateUserModified=true; updateUserNull= updateUser==null; }
    public void setNullUpdateUser() { updateUser=null; updateUserModified=true; updateUserNull=true; }
    public boolean isNullUpdateUser() { return updateUserNull; }
    
    public Date getCreateDate() { return createDate; }
    /**
     * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it. The null
     * flag is taken from the helper's result, not from the argument.
     */
    public void setCreateDate(Date _createDate) { createDate=SQLLanguageHelper.simpleDateWithoutTime(_createDate); createDateModified=true; createDateNull=createDate==null; }
    /**
     * Stores the date exactly as given, skipping the helper. copy uses this variant so the
     * duplicate keeps the value already held, without running it through the helper a second time.
     */
    public void setCreateDateExtended(Date _createDate) { createDate=_createDate; createDateModified=true; createDateNull=createDate==null; }
    public void setNullCreateDate() { createDate=null; createDateModified=true; createDateNull=true; }
    public boolean isNullCreateDate() { return createDateNull; }

    public Date getUpdateDate() { return updateDate; }
    public void setUpdateDate(Date _updateDate) { updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate); updateDateModified=true; updateDateNull=updateDate==null; }
    public void setUpdateDateExtended(Date _updateDate) { updateDate=_updateDate; updateDateModified=true; updateDateNull=updateDate==null; }
    public void setNullUpdateDate() { updateDate=null; updateDateModified=true; updateDateNull=true; }
    public boolean isNullUpdateDate() { return updateDateNull; }

    /**
     * Returns the lock value last loaded by loadResultSet or set by insert and update. A caller
     * that changes it with setOptimistLock changes which row version update and delete will match.
     */
    public long getOptimistLock() { return optimistLock; }
    public void setOptimistLock(long _optimistLock) { optimistLock=_optimistLock; optimistLockModified=true; optimistLockNull=false; }
    public void setNullOptimistLock() { optimistLock=0; optimistLockModified=true; optimistLockNull=true; }
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"OPTIMIST_LOCK"); }
    public boolean isNullOptimistLock() { return optimistLockNull; }

    public String getTipoInstalacion() 
	{ 
	  if (tipoInstalacion==null) return "";
	  else if (tipoInstalacion.equals("null")) return "";
	  else return tipoInstalacion;
	}
    public void setTipoInstalacion(String _tipoInstalacion) { tipoInstalacion=_tipoInstalacion; tipoInstalacionModified=true; tipoInstalacionNull= tipoInstalacion==null; }
    public void setNullTipoInstalacion() { tipoInstalacion=null; tipoInstalacionModified=true; tipoInstalacionNull=true; }
    public boolean isNullTipoInstalacion() { return tipoInstalacionNull; }

    public String getCodIndisp() 
	{ 
	  if (codIndisp==null) return "";
	  else if (codIndisp.equals("null")) return "";
	  else return codIndisp;
	}
    public void setCodIndisp(String _codIndisp) { codIndisp=_codIndisp; codIndispModified=true; codIndispNull= codIndisp==null; }
    public void setNullCodIndisp() { codIndisp=null; codIndispModified=true; codIndispNull=true; }
    public boolean isNullCodIndisp() { return codIndispNull; }

    public long getIdNodoInstal() { return idNodoInstal; }
    public void setIdNodoInstal(long _idNodoInstal) { idNodoInstal=_idNodoInstal; idNodoInstalModified=true; idNodoInstalNull=false; }
    public void setNullIdNodoInstal() { idNodoInstal=0; idNodoInstalModified=true; idNodoInstalNull=true; }
    public static double sumIdNodoInstal(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"ID_NODO_INSTAL"); }
    public boolean isNullIdNodoInstal() { return idNodoInstalNull; }

    public long getIdNodoGrupo() { return idNodoGrupo; }
    public void setIdNodoGrupo(long _idNodoGrupo) { idNodoGrupo=_idNodoGrupo; idNodoGrupoModified=true; idNodoGrupoNull=false; }
    public void setNullIdNodoGrupo() { idNodoGrupo=0; idNodoGrupoModified=true; idNodoGrupoNull=true; }
    public static double sumIdNodoGrupo(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"ID_NODO_GRUPO"); }
    public boolean isNullIdNodoGrupo() { return idNodoGrupoNull; }

    public String getOrigen() 
	{ 
	  if (origen==null) return "";
	  else if (origen.equals("null")) return "";
	  else return origen;
	}
    public void setOrigen(String _origen) { origen=_origen; origenModified=true; origenNull= origen==null; }
    public void setNullOrigen() { origen=null; origenModified=true; origenNull=true; }
    public boolean isNullOrigen() { return origenNull; }

    public Timestamp getFecHorIniRealTs() { return fecHorIniRealTs; }
    public void setFecHorIniRealTs(Timestamp _fecHorIniRealTs) { fecHorIniRealTs=_fecHorIniRealTs; fecHorIniRealTsModified=true; fecHorIniRealTsNull=fecHorIniRealTs==null; }
    public void setNullFecHorIniRealTs() { fecHorIniRealTs=null; fecHorIniRealTsModified=true; fecHorIniRealTsNull=true; }
    public boolean isNullFecHorIniRealTs() { return fecHorIniRealTsNull; }

    public Timestamp getFecHorFinRealTs() { return fecHorFinRealTs; }
    public void setFecHorFinRealTs(Timestamp _fecHorFinRealTs) { fecHorFinRealTs=_fecHorFinRealTs; fecHorFinRealTsModified=true; fecHorFinRealTsNull=fecHorFinRealTs==null; }
    public void setNullFecHorFinRealTs() { fecHorFinRealTs=null; fecHorFinRealTsModified=true; fecHorFinRealTsNull=true; }
    public boolean isNullFecHorFinRealTs() { return fecHorFinRealTsNull; }

    public double getEnergiaProducible() { return energiaProducible; }
    public void setEnergiaProducible(double _energiaProducible) { energiaProducible=_energiaProducible; energiaProducibleModified=true; energiaProducibleNull=false; }
    public void setNullEnergiaProducible() { energiaProducible=0; energiaProducibleModified=true; energiaProducibleNull=true; }
    public static double sumEnergiaProducible(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"ENERGIA_PRODUCIBLE"); }
    public boolean isNullEnergiaProducible() { return energiaProducibleNull; }

    public double getEnergiaProducida() { return energiaProducida; }
    public void setEnergiaProducida(double _energiaProducida) { energiaProducida=_energiaProducida; energiaProducidaModified=true; energiaProducidaNull=false; }
    public void setNullEnergiaProducida() { energiaProducida=0; energiaProducidaModified=true; energiaProducidaNull=true; }
    public static double sumEnergiaProducida(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"ENERGIA_PRODUCIDA"); }
    public boolean isNullEnergiaProducida() { return energiaProducidaNull; }

    public double getEnergiaPerdida() { return energiaPerdida; }
    public void setEnergiaPerdida(double _energiaPerdida) { energiaPerdida=_energiaPerdida; energiaPerdidaModified=true; energiaPerdidaNull=false; }
    public void setNullEnergiaPerdida() { energiaPerdida=0; energiaPerdidaModified=true; energiaPerdidaNull=true; }
    public static double sumEnergiaPerdida(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"ENERGIA_PERDIDA"); }
    public boolean isNullEnergiaPerdida() { return energiaPerdidaNull; }

    /**
     * Boolean getters return false both for a stored false and for SQL NULL. Use
     * isNullIndicativoIae to tell them apart.
     */
    public boolean getIndicativoIae() { return indicativoIae; }
    public void setIndicativoIae(boolean _indicativoIae) { indicativoIae=_indicativoIae; indicativoIaeModified=true; indicativoIaeNull=false; }
    public void setNullIndicativoIae() { indicativoIae=false; indicativoIaeModified=true; indicativoIaeNull=true; }
    /**
     * This class writes boolean columns as 1 or 0. For rows stored that way, the sum is the number
     * of matching rows whose flag is true: three rows holding 1, 0 and 1 sum to 2.
     */
    public static double sumIndicativoIae(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"INDICATIVO_IAE"); }
    public boolean isNullIndicativoIae() { return indicativoIaeNull; }

    public double getHorasViento() { return horasViento; }
    public void setHorasViento(double _horasViento) { horasViento=_horasViento; horasVientoModified=true; horasVientoNull=false; }
    public void setNullHorasViento() { horasViento=0; horasVientoModified=true; horasVientoNull=true; }
    public static double sumHorasViento(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"HORAS_VIENTO"); }
    public boolean isNullHorasViento() { return horasVientoNull; }

    public double getEnergiaNoProduc() { return energiaNoProduc; }
    public void setEnergiaNoProduc(double _energiaNoProduc) { energiaNoProduc=_energiaNoProduc; energiaNoProducModified=true; energiaNoProducNull=false; }
    public void setNullEnergiaNoProduc() { energiaNoProduc=0; energiaNoProducModified=true; energiaNoProducNull=true; }
    public static double sumEnergiaNoProduc(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"ENERGIA_NO_PRODUC"); }
    public boolean isNullEnergiaNoProduc() { return energiaNoProducNull; }

    public String getCodCausa() 
	{ 
	  if (codCausa==null) return "";
	  else if (codCausa.equals("null")) return "";
	  else return codCausa;
	}
    public void setCodCausa(String _codCausa) { codCausa=_codCausa; codCausaModified=true; codCausaNull= codCausa==null; }
    public void setNullCodCausa() { codCausa=null; codCausaModified=true; codCausaNull=true; }
    public boolean isNullCodCausa() { return codCausaNull; }

    public String getCodTipo() 
	{ 
	  if (codTipo==null) return "";
	  else if (codTipo.equals("null")) return "";
	  else return codTipo;
	}
    public void setCodTipo(String _codTipo) { codTipo=_codTipo; codTipoModified=true; codTipoNull= codTipo==null; }
    public void setNullCodTipo() { codTipo=null; codTipoModified=true; codTipoNull=true; }
    public boolean isNullCodTipo() { return codTipoNull; }

    public String getCodSubtipo() 
	{ 
	  if (codSubtipo==null) return "";
	  else if (codSubtipo.equals("null")) return "";
	  else return codSubtipo;
	}
    public void setCodSubtipo(String _codSubtipo) { codSubtipo=_codSubtipo; codSubtipoModified=true; codSubtipoNull= codSubtipo==null; }
    public void setNullCodSubtipo() { codSubtipo=null; codSubtipoModified=true; codSubtipoNull=true; }
    public boolean isNullCodSubtipo() { return codSubtipoNull; }

    public String getObservaciones() 
	{ 
	  if (observaciones==null) return "";
	  else if (observaciones.equals("null")) return "";
	  else return observaciones;
	}
    public void setObservaciones(String _observaciones) { observaciones=_observaciones; observacionesModified=true; observacionesNull= observaciones==null; }
    public void setNullObservaciones() { observaciones=null; observacionesModified=true; observacionesNull=true; }
    public boolean isNullObservaciones() { return observacionesNull; }

    public Timestamp getDateUserTs() { return dateUserTs; }
    public void setDateUserTs(Timestamp _dateUserTs) { dateUserTs=_dateUserTs; dateUserTsModified=true; dateUserTsNull=dateUserTs==null; }
    public void setNullDateUserTs() { dateUserTs=null; dateUserTsModified=true; dateUserTsNull=true; }
    public boolean isNullDateUserTs() { return dateUserTsNull; }

    public Timestamp getFecHorSolicitudTs() { return fecHorSolicitudTs; }
    public void setFecHorSolicitudTs(Timestamp _fecHorSolicitudTs) { fecHorSolicitudTs=_fecHorSolicitudTs; fecHorSolicitudTsModified=true; fecHorSolicitudTsNull=fecHorSolicitudTs==null; }
    public void setNullFecHorSolicitudTs() { fecHorSolicitudTs=null; fecHorSolicitudTsModified=true; fecHorSolicitudTsNull=true; }
    public boolean isNullFecHorSolicitudTs() { return fecHorSolicitudTsNull; }

    public boolean getValidado() { return validado; }
    public void setValidado(boolean _validado) { validado=_validado; validadoModified=true; validadoNull=false; }
    public void setNullValidado() { validado=false; validadoModified=true; validadoNull=true; }
    public static double sumValidado(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"VALIDADO"); }
    public boolean isNullValidado() { return validadoNull; }

    public String getNombre() 
	{ 
	  if (nombre==null) return "";
	  else if (nombre.equals("null")) return "";
	  else return nombre;
	}
    public void setNombre(String _nombre) { nombre=_nombre; nombreModified=true; nombreNull= nombre==null; }
    public void setNullNombre() { nombre=null; nombreModified=true; nombreNull=true; }
    public boolean isNullNombre() { return nombreNull; }

    public boolean getCaracterizado() { return caracterizado; }
    public void setCaracterizado(boolean _caracterizado) { caracterizado=_caracterizado; caracterizadoModified=true; caracterizadoNull=false; }
    public void setNullCaracterizado() { caracterizado=false; caracterizadoModified=true; caracterizadoNull=true; }
    public static double sumCaracterizado(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"CARACTERIZADO"); }
    public boolean isNullCaracterizado() { return caracterizadoNull; }

    public boolean getAlarmaSet() { return alarmaSet; }
    public void setAlarmaSet(boolean _alarmaSet) { alarmaSet=_alarmaSet; alarmaSetModified=true; alarmaSetNull=false; }
    public void setNullAlarmaSet() { alarmaSet=false; alarmaSetModified=true; alarmaSetNull=true; }
    public static double sumAlarmaSet(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"ALARMA_SET"); }
    public boolean isNullAlarmaSet() { return alarmaSetNull; }

    public boolean getIndDoce() { return indDoce; }
    public void setIndDoce(boolean _indDoce) { indDoce=_indDoce; indDoceModified=true; indDoceNull=false; }
    public void setNullIndDoce() { indDoce=false; indDoceModified=true; indDoceNull=true; }
    public static double sumIndDoce(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"IND_DOCE"); }
    public boolean isNullIndDoce() { return indDoceNull; }

    public long getCasoCarac() { return casoCarac; }
    public void setCasoCarac(long _casoCarac) { casoCarac=_casoCarac; casoCaracModified=true; casoCaracNull=false; }
    public void setNullCasoCarac() { casoCarac=0; casoCaracModified=true; casoCaracNull=true; }
    public static double sumCasoCarac(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"CASO_CARAC"); }
    public boolean isNullCasoCarac() { return casoCaracNull; }

    public boolean getFecFinRealNula() { return fecFinRealNula; }
    public void setFecFinRealNula(boolean _fecFinRealNula) { fecFinRealNula=_fecFinRealNula; fecFinRealNulaModified=true; fecFinRealNulaNull=false; }
    public void setNullFecFinRealNula() { fecFinRealNula=false; fecFinRealNulaModified=true; fecFinRealNulaNull=true; }
    public static double sumFecFinRealNula(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"FEC_FIN_REAL_NULA"); }
    public boolean isNullFecFinRealNula() { return fecFinRealNulaNull; }

    public String getOrigenEnerProducible() 
	{ 
	  if (origenEnerProducible==null) return "";
	  else if (origenEnerProducible.equals("null")) return "";
	  else return origenEnerProducible;
	}
    public void setOrigenEnerProducible(String _origenEnerProducible) { origenEnerProducible=_origenEnerProducible; origenEnerProducibleModified=true; origenEnerProducibleNull= origenEnerProducible==null; }
    public void setNullOrigenEnerProducible() { origenEnerProducible=null; origenEnerProducibleModified=true; origenEnerProducibleNull=true; }
    public boolean isNullOrigenEnerProducible() { return origenEnerProducibleNull; }

    public double getPerdidaEconomica() { return perdidaEconomica; }
    public void setPerdidaEconomica(double _perdidaEconomica) { perdidaEconomica=_perdidaEconomica; perdidaEconomicaModified=true; perdidaEconomicaNull=false; }
    public void setNullPerdidaEconomica() { perdidaEconomica=0; perdidaEconomicaModified=true; perdidaEconomicaNull=true; }
    public static double sumPerdidaEconomica(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"PERDIDA_ECONOMICA"); }
    public boolean isNullPerdidaEconomica() { return perdidaEconomicaNull; }

    public boolean getCasacionEnergia() { return casacionEnergia; }
    public void setCasacionEnergia(boolean _casacionEnergia) { casacionEnergia=_casacionEnergia; casacionEnergiaModified=true; casacionEnergiaNull=false; }
    public void setNullCasacionEnergia() { casacionEnergia=false; casacionEnergiaModified=true; casacionEnergiaNull=true; }
    public static double sumCasacionEnergia(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"CASACION_ENERGIA"); }
    public boolean isNullCasacionEnergia() { return casacionEnergiaNull; }

    public Date getCalcDate() { return calcDate; }
    public void setCalcDate(Date _calcDate) { calcDate=SQLLanguageHelper.simpleDateWithoutTime(_calcDate); calcDateModified=true; calcDateNull=calcDate==null; }
    public void setCalcDateExtended(Date _calcDate) { calcDate=_calcDate; calcDateModified=true; calcDateNull=calcDate==null; }
    public void setNullCalcDate() { calcDate=null; calcDateModified=true; calcDateNull=true; }
    public boolean isNullCalcDate() { return calcDateNull; }

    public String getEventId() 
	{ 
	  if (eventId==null) return "";
	  else if (eventId.equals("null")) return "";
	  else return eventId;
	}
    public void setEventId(String _eventId) { eventId=_eventId; eventIdModified=true; eventIdNull= eventId==null; }
    public void setNullEventId() { eventId=null; eventIdModified=true; eventIdNull=true; }
    public boolean isNullEventId() { return eventIdNull; }

    public String getCodEstado() 
	{ 
	  if (codEstado==null) return "";
	  else if (codEstado.equals("null")) return "";
	  else return codEstado;
	}
    public void setCodEstado(String _codEstado) { codEstado=_codEstado; codEstadoModified=true; codEstadoNull= codEstado==null; }
    public void setNullCodEstado() { codEstado=null; codEstadoModified=true; codEstadoNull=true; }
    public boolean isNullCodEstado() { return codEstadoNull; }

    public long getDuracion() { return duracion; }
    public void setDuracion(long _duracion) { duracion=_duracion; duracionModified=true; duracionNull=false; }
    public void setNullDuracion() { duracion=0; duracionModified=true; duracionNull=true; }
    public static double sumDuracion(Connection _connection, String _where) throws SQLException
    { return sumByCriteria(_connection,_where,"DURACION"); }
    public boolean isNullDuracion() { return duracionNull; }
    
    
    /**
     * Builds a detached duplicate through the public setters. Every column in the copy ends up
     * marked as modified, whatever the flags of this instance were. Calling insert on the copy
     * sends every column, while update on it rewrites every column of the row that matches its key
     * and lock.
     */
    public CenopeIndispIndisp copy()
    {
    	CenopeIndispIndisp newObj= new CenopeIndispIndisp();
		
		// Each column is copied as either an explicit null or its value, so the copy's null flags
		// match this object's, including numeric columns whose placeholder value is 0.
		if (idIndispNull) newObj.setNullIdIndisp();
		else newObj.setIdIndisp(getIdIndisp());
		
		// String columns go through the getter, which turns the literal text "null" into an empty
		// string. A stored "null" therefore becomes a non-null "" in the copy.
		if (updateProgramNull) newObj.setNullUpdateProgram();
		else newObj.setUpdateProgram(getUpdateProgram());
		
		if (updateUserNull) newObj.setNullUpdateUser();
		else newObj.setUpdateUser(getUpdateUser());
		
		// The Extended setter keeps the stored date unchanged; the plain setter would pass it
		// through SQLLanguageHelper again.
		if (createDateNull) newObj.setNullCreateDate();
		else newObj.setCreateDateExtended(getCreateDate());
		
		if (updateDateNull) newObj.setNullUpdateDate();
		else newObj.setUpdateDateExtended(getUpdateDate());
		
		// The lock value is copied, so the copy can update or delete the same row version this
		// object was read from.
		if (optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		
		if (tipoInstalacionNull) newObj.setNullTipoInstalacion();
		else newObj.setTipoInstalacion(getTipoInstalacion());
		
		if (codIndispNull) newObj.setNullCodIndisp();
		else newObj.setCodIndisp(getCodIndisp());
		
		if (idNodoInstalNull) newObj.setNullIdNodoInstal();
		else newObj.setIdNodoInstal(getIdNodoInstal());
		
		if (idNodoGrupoNull) newObj.setNullIdNodoGrupo();
		else newObj.setIdNodoGrupo(getIdNodoGrupo());
		
		if (origenNull) newObj.setNullOrigen();
		else newObj.setOrigen(getOrigen());
		
		// Timestamp setters store the reference they are given, so the copy and this object share
		// the same Timestamp instance.
		if (fecHorIniRealTsNull) newObj.setNullFecHorIniRealTs();
		else newObj.setFecHorIniRealTs(getFecHorIniRealTs());
		
		if (fecHorFinRealTsNull) newObj.setNullFecHorFinRealTs();
		else newObj.setFecHorFinRealTs(getFecHorFinRealTs());
		
		if (energiaProducibleNull) newObj.setNullEnergiaProducible();
		else newObj.setEnergiaProducible(getEnergiaProducible());
		
		if (energiaProducidaNull) newObj.setNullEnergiaProducida();
		else newObj.setEnergiaProducida(getEnergiaProducida());
		
		if (energiaPerdidaNull) newObj.setNullEnergiaPerdida();
		else newObj.setEnergiaPerdida(getEnergiaPerdida());
		
		if (indicativoIaeNull) newObj.setNullIndicativoIae();
		else newObj.setIndicativoIae(getIndicativoIae());
		
		if (horasVientoNull) newObj.setNullHorasViento();
		else newObj.setHorasViento(getHorasViento());
		
		if (energiaNoProducNull) newObj.setNullEnergiaNoProduc();
		else newObj.setEnergiaNoProduc(getEnergiaNoProduc());
		
		if (codCausaNull) newObj.setNullCodCausa();
		else newObj.setCodCausa(getCodCausa());
		
		if (codTipoNull) newObj.setNullCodTipo();
		else newObj.setCodTipo(getCodTipo());
		
		if (codSubtipoNull) newObj.setNullCodSubtipo();
		else newObj.setCodSubtipo(getCodSubtipo());
		
		if (observacionesNull) newObj.setNullObservaciones();
		else newObj.setObservaciones(getObservaciones());
		
		if (dateUserTsNull) newObj.setNullDateUserTs();
		else newObj.setDateUserTs(getDateUserTs());
		
		if (fecHorSolicitudTsNull) newObj.setNullFecHorSolicitudTs();
		else newObj.setFecHorSolicitudTs(getFecHorSolicitudTs());
		
		if (validadoNull) newObj.setNullValidado();
		else newObj.setValidado(getValidado());
		
		if (nombreNull) newObj.setNullNombre();
		else newObj.setNombre(getNombre());
		
		if (caracterizadoNull) newObj.setNullCaracterizado();
		else newObj.setCaracterizado(getCaracterizado());
		
		if (alarmaSetNull) newObj.setNullAlarmaSet();
		else newObj.setAlarmaSet(getAlarmaSet());
		
		if (indDoceNull) newObj.setNullIndDoce();
		else newObj.setIndDoce(getIndDoce());
		
		if (casoCaracNull) newObj.setNullCasoCarac();
		else newObj.setCasoCarac(getCasoCarac());
		
		if (fecFinRealNulaNull) newObj.setNullFecFinRealNula();
		else newObj.setFecFinRealNula(getFecFinRealNula());
		
		if (origenEnerProducibleNull) newObj.setNullOrigenEnerProducible();
		else newObj.setOrigenEnerProducible(getOrigenEnerProducible());
		
		if (perdidaEconomicaNull) newObj.setNullPerdidaEconomica();
		else newObj.setPerdidaEconomica(getPerdidaEconomica());
		
		if (casacionEnergiaNull) newObj.setNullCasacionEnergia();
		else newObj.setCasacionEnergia(getCasacionEnergia());
		
		if (calcDateNull) newObj.setNullCalcDate();
		else newObj.setCalcDateExtended(getCalcDate());
		
		if (eventIdNull) newObj.setNullEventId();
		else newObj.setEventId(getEventId());
		
		if (codEstadoNull) newObj.setNullCodEstado();
		else newObj.setCodEstado(getCodEstado());
		
		if (duracionNull) newObj.setNullDuracion();
		else newObj.setDuracion(getDuracion());
		
    	return newObj;
    }

	// This function clears the modification flags. 

	protected void resetModifiedFlags()
	{
		// Called after a successful insert, insertAll or update, and at the end of loadResultSet.
		// Afterwards update sends only columns set since then; with no later setter it executes no
		// statement at all.
		idIndispModified=false;
	
		updateProgramModified=false;
	
		updateUserModified=false;
	
		createDateModified=false;
	
		updateDateModified=false;
	
		optimistLockModified=false;
	
		tipoInstalacionModified=false;
	
		codIndispModified=false;
	
		idNodoInstalModified=false;
	
		idNodoGrupoModified=false;
	
		origenModified=false;
	
		fecHorIniRealTsModified=false;
	
		fecHorFinRealTsModified=false;
	
		energiaProducibleModified=false;
	
		energiaProducidaModified=false;
	
		energiaPerdidaModified=false;
	
		indicativoIaeModified=false;
	
		horasVientoModified=false;
	
		energiaNoProducModified=false;
	
		codCausaModified=false;
	
		codTipoModified=false;
	
		codSubtipoModified=false;
	
		observacionesModified=false;
	
		dateUserTsModified=false;
	
		fecHorSolicitudTsModified=false;
	
		validadoModified=false;
	
		nombreModified=false;
	
		caracterizadoModified=false;
	
		alarmaSetModified=false;
	
		indDoceModified=false;
	
		casoCaracModified=false;
	
		fecFinRealNulaModified=false;
	
		origenEnerProducibleModified=false;
	
		perdidaEconomicaModified=false;
	
		casacionEnergiaModified=false;
	
		calcDateModified=false;
	
		eventIdModified=false;
	
		codEstadoModified=false;
	
		duracionModified=false;
	
	}
	
	// This function set the modification flags to true. 

	protected void setModifiedFlags()
	{
		// Used by delete so that, once the row is gone, a later insert on the same object sends
		// every column again instead of only the ones set after the delete.
		idIndispModified=true;
	
		updateProgramModified=true;
	
		updateUserModified=true;
	
		createDateModified=true;
	
		updateDateModified=true;
	
		optimistLockModified=true;
	
		tipoInstalacionModified=true;
	
		codIndispModified=true;
	
		idNodoInstalModified=true;
	
		idNodoGrupoModified=true;
	
		origenModified=true;
	
		fecHorIniRealTsModified=true;
	
		fecHorFinRealTsModified=true;
	
		energiaProducibleModified=true;
	
		energiaProducidaModified=true;
	
		energiaPerdidaModified=true;
	
		indicativoIaeModified=true;
	
		horasVientoModified=true;
	
		energiaNoProducModified=true;
	
		codCausaModified=true;
	
		codTipoModified=true;
	
		codSubtipoModified=true;
	
		observacionesModified=true;
	
		dateUserTsModified=true;
	
		fecHorSolicitudTsModified=true;
	
		validadoModified=true;
	
		nombreModified=true;
	
		caracterizadoModified=true;
	
		alarmaSetModified=true;
	
		indDoceModified=true;
	
		casoCaracModified=true;
	
		fecFinRealNulaModified=true;
	
		origenEnerProducibleModified=true;
	
		perdidaEconomicaModified=true;
	
		casacionEnergiaModified=true;
	
		calcDateModified=true;
	
		eventIdModified=true;
	
		codEstadoModified=true;
	
		duracionModified=true;
	
	}

	/**
	 * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK, binds them in the
	 * same order, and writes the lock as 1. Columns never set are left out and take the table's
	 * own defaults rather than NULL. Any SQLException comes after the statement is closed and
	 * before the flags are reset, so a failed insert can be retried with the same flags.
	 */
	public boolean insert(Connection _connection) throws SQLException{
		
		// These are starting capacities only; the buffers grow if the text gets longer.
		StringBuffer strColumns= new StringBuffer(611);
		StringBuffer strValues= new StringBuffer(117);
		// The separator starts as a space and turns into a comma after the first column is added,
		// so the list never starts with a comma. For example, with only COD_CAUSA modified the
		// column text is ' "COD_CAUSA","OPTIMIST_LOCK"' and the values text is ' ?,?'.
		char cFirstTime=' ';
		
		// Column names are written inside double quotes, as quoted identifiers. Each block adds
		// one name and one placeholder, so the two lists always have the same length.
		if (idIndispModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("ID_INDISP"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (updateProgramModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("UPDATE_PROGRAM"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (updateUserModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("UPDATE_USER"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (createDateModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("CREATE_DATE"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (updateDateModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("UPDATE_DATE"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (tipoInstalacionModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("TIPO_INSTALACION"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (codIndispModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("COD_INDISP"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (idNodoInstalModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("ID_NODO_INSTAL"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (idNodoGrupoModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("ID_NODO_GRUPO"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (origenModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("ORIGEN"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (fecHorIniRealTsModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("FEC_HOR_INI_REAL_TS"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (fecHorFinRealTsModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("FEC_HOR_FIN_REAL_TS"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (energiaProducibleModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("ENERGIA_PRODUCIBLE"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (energiaProducidaModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("ENERGIA_PRODUCIDA"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (energiaPerdidaModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("ENERGIA_PERDIDA"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (indicativoIaeModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("INDICATIVO_IAE"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (horasVientoModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("HORAS_VIENTO"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (energiaNoProducModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("ENERGIA_NO_PRODUC"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (codCausaModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("COD_CAUSA"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (codTipoModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("COD_TIPO"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (codSubtipoModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("COD_SUBTIPO"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (observacionesModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("OBSERVACIONES"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (dateUserTsModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("DATE_USER_TS"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (fecHorSolicitudTsModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("FEC_HOR_SOLICITUD_TS"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (validadoModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("VALIDADO"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (nombreModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("NOMBRE"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (caracterizadoModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("CARACTERIZADO"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (alarmaSetModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("ALARMA_SET"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (indDoceModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("IND_DOCE"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (casoCaracModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("CASO_CARAC"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (fecFinRealNulaModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("FEC_FIN_REAL_NULA"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (origenEnerProducibleModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("ORIGEN_ENER_PRODUCIBLE"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (perdidaEconomicaModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("PERDIDA_ECONOMICA"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (casacionEnergiaModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("CASACION_ENERGIA"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (calcDateModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("CALC_DATE"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (eventIdModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("EVENT_ID"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (codEstadoModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("COD_ESTADO"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
		if (duracionModified) {
			strColumns.append (cFirstTime);
			strColumns.append('\"'); 
			strColumns.append ("DURACION"); 
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		   }
	
	
		// OPTIMIST_LOCK is added without checking its modified flag and always comes last, even
		// when no other column was modified. An object with nothing set still inserts a row that
		// holds only the lock value.
		strColumns.append (cFirstTime);
		strColumns.append('\"'); 
		strColumns.append ("OPTIMIST_LOCK"); 
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
	
		
		// 44 is the length of the fixed text around the two lists: 33 for the text before the
		// columns, 10 for ') VALUES (' and 1 for the closing parenthesis.
		StringBuffer strSentence=new StringBuffer(44+strColumns.length() + strValues.length());
		strSentence.append ("INSERT INTO CENOPE_INDISP_INDISP(");
		strSentence.append (strColumns);
		strSentence.append (") VALUES (");
		strSentence.append (strValues);
		strSentence.append (")");

		PreparedStatement ps=null;
		// JDBC parameter indexes start at 1. The index advances only inside a modified block, so
		// it stays in step with the placeholders added above.
		int iIndex=1;
		
		try {
			ps= _connection.prepareStatement(strSentence.toString());
			// This sequence of modified checks must match the one that built the column list
			// exactly. A column added to one list but not the other shifts every later value into
			// the wrong column.
			if (idIndispModified) {
					if (idIndispNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else 
						ps.setLong(iIndex,idIndisp);
	
					 iIndex++;
				   }
		
				if (updateProgramModified) {
					if (updateProgramNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,updateProgram);
	
					 iIndex++;
				   }
		
				if (updateUserModified) {
					if (updateUserNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,updateUser);
	
					 iIndex++;
				   }
		
				// DATE columns are bound with setTimestamp from the stored millisecond value, so
				// any time part the stored Date still carries is sent as well.
				if (createDateModified) {
					if (createDateNull)
						ps.setNull(iIndex,java.sql.Types.DATE);
					else 
						ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
	
					 iIndex++;
				   }
		
				if (updateDateModified) {
					if (updateDateNull)
						ps.setNull(iIndex,java.sql.Types.DATE);
					else 
						ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
	
					 iIndex++;
				   }
		
				if (tipoInstalacionModified) {
					if (tipoInstalacionNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,tipoInstalacion);
	
					 iIndex++;
				   }
		
				if (codIndispModified) {
					if (codIndispNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,codIndisp);
	
					 iIndex++;
				   }
		
				if (idNodoInstalModified) {
					if (idNodoInstalNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else 
						ps.setLong(iIndex,idNodoInstal);
	
					 iIndex++;
				   }
		
				if (idNodoGrupoModified) {
					if (idNodoGrupoNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else 
						ps.setLong(iIndex,idNodoGrupo);
	
					 iIndex++;
				   }
		
				if (origenModified) {
					if (origenNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,origen);
	
					 iIndex++;
				   }
		
				if (fecHorIniRealTsModified) {
					if (fecHorIniRealTsNull)
						ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
					else 
						ps.setTimestamp(iIndex,fecHorIniRealTs);
	
					 iIndex++;
				   }
		
				if (fecHorFinRealTsModified) {
					if (fecHorFinRealTsNull)
						ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
					else 
						ps.setTimestamp(iIndex,fecHorFinRealTs);
	
					 iIndex++;
				   }
		
				if (energiaProducibleModified) {
					if (energiaProducibleNull)
						ps.setNull(iIndex,java.sql.Types.DOUBLE);
					else 
						ps.setDouble(iIndex,energiaProducible);
	
					 iIndex++;
				   }
		
				if (energiaProducidaModified) {
					if (energiaProducidaNull)
						ps.setNull(iIndex,java.sql.Types.DOUBLE);
					else 
						ps.setDouble(iIndex,energiaProducida);
	
					 iIndex++;
				   }
		
				if (energiaPerdidaModified) {
					if (energiaPerdidaNull)
						ps.setNull(iIndex,java.sql.Types.DOUBLE);
					else 
						ps.setDouble(iIndex,energiaPerdida);
	
					 iIndex++;
				   }
		
				// Booleans are sent as the integers 1 or 0, with NUMERIC as the SQL type for NULL.
				// loadResultSet reads them back with getBoolean.
				if (indicativoIaeModified) {
					if (indicativoIaeNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else if (indicativoIae)
						ps.setInt(iIndex,1);
					else ps.setInt(iIndex,0);
	
					 iIndex++;
				   }
		
				if (horasVientoModified) {
					if (horasVientoNull)
						ps.setNull(iIndex,java.sql.Types.DOUBLE);
					else 
						ps.setDouble(iIndex,horasViento);
	
					 iIndex++;
				   }
		
				if (energiaNoProducModified) {
					if (energiaNoProducNull)
						ps.setNull(iIndex,java.sql.Types.DOUBLE);
					else 
						ps.setDouble(iIndex,energiaNoProduc);
	
					 iIndex++;
				   }
		
				if (codCausaModified) {
					if (codCausaNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,codCausa);
	
					 iIndex++;
				   }
		
				if (codTipoModified) {
					if (codTipoNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,codTipo);
	
					 iIndex++;
				   }
		
				if (codSubtipoModified) {
					if (codSubtipoNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,codSubtipo);
	
					 iIndex++;
				   }
		
				if (observacionesModified) {
					if (observacionesNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,observaciones);
	
					 iIndex++;
				   }
		
				if (dateUserTsModified) {
					if (dateUserTsNull)
						ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
					else 
						ps.setTimestamp(iIndex,dateUserTs);
	
					 iIndex++;
				   }
		
				if (fecHorSolicitudTsModified) {
					if (fecHorSolicitudTsNull)
						ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
					else 
						ps.setTimestamp(iIndex,fecHorSolicitudTs);
	
					 iIndex++;
				   }
		
				if (validadoModified) {
					if (validadoNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else if (validado)
						ps.setInt(iIndex,1);
					else ps.setInt(iIndex,0);
	
					 iIndex++;
				   }
		
				if (nombreModified) {
					if (nombreNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,nombre);
	
					 iIndex++;
				   }
		
				if (caracterizadoModified) {
					if (caracterizadoNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else if (caracterizado)
						ps.setInt(iIndex,1);
					else ps.setInt(iIndex,0);
	
					 iIndex++;
				   }
		
				if (alarmaSetModified) {
					if (alarmaSetNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else if (alarmaSet)
						ps.setInt(iIndex,1);
					else ps.setInt(iIndex,0);
	
					 iIndex++;
				   }
		
				if (indDoceModified) {
					if (indDoceNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else if (indDoce)
						ps.setInt(iIndex,1);
					else ps.setInt(iIndex,0);
	
					 iIndex++;
				   }
		
				if (casoCaracModified) {
					if (casoCaracNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else 
						ps.setLong(iIndex,casoCarac);
	
					 iIndex++;
				   }
		
				if (fecFinRealNulaModified) {
					if (fecFinRealNulaNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else if (fecFinRealNula)
						ps.setInt(iIndex,1);
					else ps.setInt(iIndex,0);
	
					 iIndex++;
				   }
		
				if (origenEnerProducibleModified) {
					if (origenEnerProducibleNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,origenEnerProducible);
	
					 iIndex++;
				   }
		
				if (perdidaEconomicaModified) {
					if (perdidaEconomicaNull)
						ps.setNull(iIndex,java.sql.Types.DOUBLE);
					else 
						ps.setDouble(iIndex,perdidaEconomica);
	
					 iIndex++;
				   }
		
				if (casacionEnergiaModified) {
					if (casacionEnergiaNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else if (casacionEnergia)
						ps.setInt(iIndex,1);
					else ps.setInt(iIndex,0);
	
					 iIndex++;
				   }
		
				if (calcDateModified) {
					if (calcDateNull)
						ps.setNull(iIndex,java.sql.Types.DATE);
					else 
						ps.setTimestamp(iIndex,new Timestamp(calcDate.getTime()));
	
					 iIndex++;
				   }
		
				if (eventIdModified) {
					if (eventIdNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,eventId);
	
					 iIndex++;
				   }
		
				if (codEstadoModified) {
					if (codEstadoNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else 
						ps.setString(iIndex,codEstado);
	
					 iIndex++;
				   }
		
				if (duracionModified) {
					if (duracionNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else 
						ps.setLong(iIndex,duracion);
	
					 iIndex++;
				   }
			
				// After the loop, iIndex points at the last placeholder, the one for
				// OPTIMIST_LOCK. A new row always starts at version 1.
				ps.setLong(iIndex,1);
				// Keeps the object in step with the row so a later update on it matches the row it
				// just wrote. It also raises the lock's modified flag, which resetModifiedFlags
				// below clears again.
				setOptimistLock(1);
				
				ps.executeUpdate();
		} finally {
			// The statement is closed whether or not execution threw. Any exception then
			// propagates before the flags are reset.
			if (ps!=null) ps.close();
		}
		// Runs only when executeUpdate returned normally. The inserted columns now count as saved,
		// so an update right after sends only what changes next.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all columns through the fixed SQL_INSERT_ALL, whatever the modified flags say; unset
	 * columns go in as SQL NULL instead of taking table defaults. Like insert, it stores the lock
	 * as 1 and clears the flags only after a successful execute.
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL); 
				// Parameters are bound in exactly the column order of SQL_INSERT_ALL, whose order
				// differs from the field order: OPTIMIST_LOCK is declared sixth among the fields
				// but bound last, at index 39.
				if (idIndispNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setLong(iIndex,idIndisp);
		
				 iIndex++;
				if (updateProgramNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,updateProgram);
		
				 iIndex++;
				if (updateUserNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,updateUser);
		
				 iIndex++;
				if (createDateNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else 
					ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
		
				 iIndex++;
				if (updateDateNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else 
					ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
		
				 iIndex++;
				if (tipoInstalacionNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,tipoInstalacion);
		
				 iIndex++;
				if (codIndispNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,codIndisp);
		
				 iIndex++;
				if (idNodoInstalNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setLong(iIndex,idNodoInstal);
		
				 iIndex++;
				if (idNodoGrupoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setLong(iIndex,idNodoGrupo);
		
				 iIndex++;
				if (origenNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,origen);
		
				 iIndex++;
				// Unlike insert, Timestamp columns are bound through a new Timestamp built from
				// getTime(), so only millisecond precision of the stored value is passed to the
				// driver.
				if (fecHorIniRealTsNull)
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				else 
					ps.setTimestamp(iIndex,new Timestamp(fecHorIniRealTs.getTime()));
		
				 iIndex++;
				if (fecHorFinRealTsNull)
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				else 
					ps.setTimestamp(iIndex,new Timestamp(fecHorFinRealTs.getTime()));
		
				 iIndex++;
				if (energiaProducibleNull)
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				else 
					ps.setDouble(iIndex,energiaProducible);
		
				 iIndex++;
				if (energiaProducidaNull)
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				else 
					ps.setDouble(iIndex,energiaProducida);
		
				 iIndex++;
				if (energiaPerdidaNull)
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				else 
					ps.setDouble(iIndex,energiaPerdida);
		
				 iIndex++;
				// The ternary sends 1 for true and 0 for false, as insert does with its if/else
				// chain.
				if (indicativoIaeNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setInt(iIndex,indicativoIae?1:0);
		
				 iIndex++;
				if (horasVientoNull)
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				else 
					ps.setDouble(iIndex,horasViento);
		
				 iIndex++;
				if (energiaNoProducNull)
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				else 
					ps.setDouble(iIndex,energiaNoProduc);
		
				 iIndex++;
				if (codCausaNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,codCausa);
		
				 iIndex++;
				if (codTipoNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,codTipo);
		
				 iIndex++;
				if (codSubtipoNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,codSubtipo);
		
				 iIndex++;
				if (observacionesNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,observaciones);
		
				 iIndex++;
				if (dateUserTsNull)
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				else 
					ps.setTimestamp(iIndex,new Timestamp(dateUserTs.getTime()));
		
				 iIndex++;
				if (fecHorSolicitudTsNull)
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				else 
					ps.setTimestamp(iIndex,new Timestamp(fecHorSolicitudTs.getTime()));
		
				 iIndex++;
				if (validadoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setInt(iIndex,validado?1:0);
		
				 iIndex++;
				if (nombreNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,nombre);
		
				 iIndex++;
				if (caracterizadoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setInt(iIndex,caracterizado?1:0);
		
				 iIndex++;
				if (alarmaSetNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setInt(iIndex,alarmaSet?1:0);
		
				 iIndex++;
				if (indDoceNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setInt(iIndex,indDoce?1:0);
		
				 iIndex++;
				if (casoCaracNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setLong(iIndex,casoCarac);
		
				 iIndex++;
				if (fecFinRealNulaNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setInt(iIndex,fecFinRealNula?1:0);
		
				 iIndex++;
				if (origenEnerProducibleNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,origenEnerProducible);
		
				 iIndex++;
				if (perdidaEconomicaNull)
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				else 
					ps.setDouble(iIndex,perdidaEconomica);
		
				 iIndex++;
				if (casacionEnergiaNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setInt(iIndex,casacionEnergia?1:0);
		
				 iIndex++;
				if (calcDateNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else 
					ps.setTimestamp(iIndex,new Timestamp(calcDate.getTime()));
		
				 iIndex++;
				if (eventIdNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,eventId);
		
				 iIndex++;
				if (codEstadoNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else 
					ps.setString(iIndex,codEstado);
		
				 iIndex++;
				if (duracionNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else 
					ps.setLong(iIndex,duracion);
		
				 iIndex++;
			// After the 38 column bindings, iIndex is 39, the position of OPTIMIST_LOCK in
			// SQL_INSERT_ALL.
			ps.setLong(iIndex,1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		// Resets the flags only after a successful execute, so a later update sends only the
		// columns set after this point.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds an UPDATE whose SET clause lists the modified columns plus the next lock value,
	 * limited to the row with this key and the lock value held in memory. It throws
	 * GcgcCorruptedRegisterException when no row matches, which covers both a deleted row and one
	 * whose lock was advanced by another update after this object read it.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer (689);
		char cFirstTime=' ';
		// Records whether any column other than the lock was modified. Only that decides whether a
		// statement runs at all.
		boolean hasColumnToUpdate = false;
		// Replaced inside the try block once the SET clause is known to be needed; the initial 1
		// is never written.
		long lNextOptimistLock = 1;
	
		// Unlike insert, SET column names are not quoted. The blocks must follow the same order as
		// the binding code further down, which uses the same modified checks.
		if (idIndispModified) {
			strSet.append (cFirstTime);
			strSet.append ("ID_INDISP"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (updateProgramModified) {
			strSet.append (cFirstTime);
			strSet.append ("UPDATE_PROGRAM"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (updateUserModified) {
			strSet.append (cFirstTime);
			strSet.append ("UPDATE_USER"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (createDateModified) {
			strSet.append (cFirstTime);
			strSet.append ("CREATE_DATE"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (updateDateModified) {
			strSet.append (cFirstTime);
			strSet.append ("UPDATE_DATE"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (tipoInstalacionModified) {
			strSet.append (cFirstTime);
			strSet.append ("TIPO_INSTALACION"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (codIndispModified) {
			strSet.append (cFirstTime);
			strSet.append ("COD_INDISP"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (idNodoInstalModified) {
			strSet.append (cFirstTime);
			strSet.append ("ID_NODO_INSTAL"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (idNodoGrupoModified) {
			strSet.append (cFirstTime);
			strSet.append ("ID_NODO_GRUPO"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (origenModified) {
			strSet.append (cFirstTime);
			strSet.append ("ORIGEN"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (fecHorIniRealTsModified) {
			strSet.append (cFirstTime);
			strSet.append ("FEC_HOR_INI_REAL_TS"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (fecHorFinRealTsModified) {
			strSet.append (cFirstTime);
			strSet.append ("FEC_HOR_FIN_REAL_TS"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (energiaProducibleModified) {
			strSet.append (cFirstTime);
			strSet.append ("ENERGIA_PRODUCIBLE"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (energiaProducidaModified) {
			strSet.append (cFirstTime);
			strSet.append ("ENERGIA_PRODUCIDA"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (energiaPerdidaModified) {
			strSet.append (cFirstTime);
			strSet.append ("ENERGIA_PERDIDA"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (indicativoIaeModified) {
			strSet.append (cFirstTime);
			strSet.append ("INDICATIVO_IAE"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (horasVientoModified) {
			strSet.append (cFirstTime);
			strSet.append ("HORAS_VIENTO"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (energiaNoProducModified) {
			strSet.append (cFirstTime);
			strSet.append ("ENERGIA_NO_PRODUC"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (codCausaModified) {
			strSet.append (cFirstTime);
			strSet.append ("COD_CAUSA"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (codTipoModified) {
			strSet.append (cFirstTime);
			strSet.append ("COD_TIPO"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (codSubtipoModified) {
			strSet.append (cFirstTime);
			strSet.append ("COD_SUBTIPO"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (observacionesModified) {
			strSet.append (cFirstTime);
			strSet.append ("OBSERVACIONES"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (dateUserTsModified) {
			strSet.append (cFirstTime);
			strSet.append ("DATE_USER_TS"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (fecHorSolicitudTsModified) {
			strSet.append (cFirstTime);
			strSet.append ("FEC_HOR_SOLICITUD_TS"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (validadoModified) {
			strSet.append (cFirstTime);
			strSet.append ("VALIDADO"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (nombreModified) {
			strSet.append (cFirstTime);
			strSet.append ("NOMBRE"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (caracterizadoModified) {
			strSet.append (cFirstTime);
			strSet.append ("CARACTERIZADO"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (alarmaSetModified) {
			strSet.append (cFirstTime);
			strSet.append ("ALARMA_SET"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (indDoceModified) {
			strSet.append (cFirstTime);
			strSet.append ("IND_DOCE"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (casoCaracModified) {
			strSet.append (cFirstTime);
			strSet.append ("CASO_CARAC"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (fecFinRealNulaModified) {
			strSet.append (cFirstTime);
			strSet.append ("FEC_FIN_REAL_NULA"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (origenEnerProducibleModified) {
			strSet.append (cFirstTime);
			strSet.append ("ORIGEN_ENER_PRODUCIBLE"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (perdidaEconomicaModified) {
			strSet.append (cFirstTime);
			strSet.append ("PERDIDA_ECONOMICA"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (casacionEnergiaModified) {
			strSet.append (cFirstTime);
			strSet.append ("CASACION_ENERGIA"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (calcDateModified) {
			strSet.append (cFirstTime);
			strSet.append ("CALC_DATE"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (eventIdModified) {
			strSet.append (cFirstTime);
			strSet.append ("EVENT_ID"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (codEstadoModified) {
			strSet.append (cFirstTime);
			strSet.append ("COD_ESTADO"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
		if (duracionModified) {
			strSet.append (cFirstTime);
			strSet.append ("DURACION"); 
			strSet.append ("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		   
		}
	
	
		// The lock is always the last SET item, so after the modified columns the next two
		// placeholders are the key and the current lock value of the WHERE clause.
		strSet.append (cFirstTime);
		strSet.append ("OPTIMIST_LOCK"); 
		strSet.append ("=?");
		
		// When nothing was modified, no statement is built or run, the lock and flags stay as they
		// are, and the method still returns true.
		if (hasColumnToUpdate) {
				// 70 is the fixed text added around strSet: 32 characters for the UPDATE prefix
				// and 38 for the WHERE clause.
				StringBuffer strSentence=new StringBuffer (70 + strSet.length ());
				strSentence.append ("UPDATE CENOPE_INDISP_INDISP SET ");
				strSentence.append (strSet);
				strSentence.append (" WHERE ID_INDISP=? AND OPTIMIST_LOCK=?");

				PreparedStatement psUpdate=null;
				int iIndex=1;

				try {
					psUpdate =_connection.prepareStatement(strSentence.toString());

					// Binding mirrors the SET clause built above, one index per modified column,
					// so both sequences must change together.
					if (idIndispModified) {
						if (idIndispNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else 
							psUpdate.setLong(iIndex,idIndisp);

						 iIndex++;
					   }
		
					if (updateProgramModified) {
						if (updateProgramNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,updateProgram);

						 iIndex++;
					   }
		
					if (updateUserModified) {
						if (updateUserNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,updateUser);

						 iIndex++;
					   }
		
					if (createDateModified) {
						if (createDateNull)
							psUpdate.setNull(iIndex,java.sql.Types.DATE);
						else 
							psUpdate.setTimestamp(iIndex,new Timestamp(createDate.getTime()));

						 iIndex++;
					   }
		
					if (updateDateModified) {
						if (updateDateNull)
							psUpdate.setNull(iIndex,java.sql.Types.DATE);
						else 
							psUpdate.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));

						 iIndex++;
					   }
		
					if (tipoInstalacionModified) {
						if (tipoInstalacionNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,tipoInstalacion);

						 iIndex++;
					   }
		
					if (codIndispModified) {
						if (codIndispNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,codIndisp);

						 iIndex++;
					   }
		
					if (idNodoInstalModified) {
						if (idNodoInstalNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else 
							psUpdate.setLong(iIndex,idNodoInstal);

						 iIndex++;
					   }
		
					if (idNodoGrupoModified) {
						if (idNodoGrupoNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else 
							psUpdate.setLong(iIndex,idNodoGrupo);

						 iIndex++;
					   }
		
					if (origenModified) {
						if (origenNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,origen);

						 iIndex++;
					   }
		
					if (fecHorIniRealTsModified) {
						if (fecHorIniRealTsNull)
							psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
						else 
							psUpdate.setTimestamp(iIndex,fecHorIniRealTs);

						 iIndex++;
					   }
		
					if (fecHorFinRealTsModified) {
						if (fecHorFinRealTsNull)
							psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
						else 
							psUpdate.setTimestamp(iIndex,fecHorFinRealTs);

						 iIndex++;
					   }
		
					if (energiaProducibleModified) {
						if (energiaProducibleNull)
							psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
						else 
							psUpdate.setDouble(iIndex,energiaProducible);

						 iIndex++;
					   }
		
					if (energiaProducidaModified) {
						if (energiaProducidaNull)
							psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
						else 
							psUpdate.setDouble(iIndex,energiaProducida);

						 iIndex++;
					   }
		
					if (energiaPerdidaModified) {
						if (energiaPerdidaNull)
							psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
						else 
							psUpdate.setDouble(iIndex,energiaPerdida);

						 iIndex++;
					   }
		
					if (indicativoIaeModified) {
						if (indicativoIaeNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else if (indicativoIae)
							psUpdate.setInt(iIndex,1);
						else psUpdate.setInt(iIndex,0);

						 iIndex++;
					   }
		
					if (horasVientoModified) {
						if (horasVientoNull)
							psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
						else 
							psUpdate.setDouble(iIndex,horasViento);

						 iIndex++;
					   }
		
					if (energiaNoProducModified) {
						if (energiaNoProducNull)
							psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
						else 
							psUpdate.setDouble(iIndex,energiaNoProduc);

						 iIndex++;
					   }
		
					if (codCausaModified) {
						if (codCausaNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,codCausa);

						 iIndex++;
					   }
		
					if (codTipoModified) {
						if (codTipoNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,codTipo);

						 iIndex++;
					   }
		
					if (codSubtipoModified) {
						if (codSubtipoNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,codSubtipo);

						 iIndex++;
					   }
		
					if (observacionesModified) {
						if (observacionesNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,observaciones);

						 iIndex++;
					   }
		
					if (dateUserTsModified) {
						if (dateUserTsNull)
							psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
						else 
							psUpdate.setTimestamp(iIndex,dateUserTs);

						 iIndex++;
					   }
		
					if (fecHorSolicitudTsModified) {
						if (fecHorSolicitudTsNull)
							psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
						else 
							psUpdate.setTimestamp(iIndex,fecHorSolicitudTs);

						 iIndex++;
					   }
		
					if (validadoModified) {
						if (validadoNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else if (validado)
							psUpdate.setInt(iIndex,1);
						else psUpdate.setInt(iIndex,0);

						 iIndex++;
					   }
		
					if (nombreModified) {
						if (nombreNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,nombre);

						 iIndex++;
					   }
		
					if (caracterizadoModified) {
						if (caracterizadoNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else if (caracterizado)
							psUpdate.setInt(iIndex,1);
						else psUpdate.setInt(iIndex,0);

						 iIndex++;
					   }
		
					if (alarmaSetModified) {
						if (alarmaSetNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else if (alarmaSet)
							psUpdate.setInt(iIndex,1);
						else psUpdate.setInt(iIndex,0);

						 iIndex++;
					   }
		
					if (indDoceModified) {
						if (indDoceNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else if (indDoce)
							psUpdate.setInt(iIndex,1);
						else psUpdate.setInt(iIndex,0);

						 iIndex++;
					   }
		
					if (casoCaracModified) {
						if (casoCaracNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else 
							psUpdate.setLong(iIndex,casoCarac);

						 iIndex++;
					   }
		
					if (fecFinRealNulaModified) {
						if (fecFinRealNulaNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else if (fecFinRealNula)
							psUpdate.setInt(iIndex,1);
						else psUpdate.setInt(iIndex,0);

						 iIndex++;
					   }
		
					if (origenEnerProducibleModified) {
						if (origenEnerProducibleNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,origenEnerProducible);

						 iIndex++;
					   }
		
					if (perdidaEconomicaModified) {
						if (perdidaEconomicaNull)
							psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
						else 
							psUpdate.setDouble(iIndex,perdidaEconomica);

						 iIndex++;
					   }
		
					if (casacionEnergiaModified) {
						if (casacionEnergiaNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else if (casacionEnergia)
							psUpdate.setInt(iIndex,1);
						else psUpdate.setInt(iIndex,0);

						 iIndex++;
					   }
		
					if (calcDateModified) {
						if (calcDateNull)
							psUpdate.setNull(iIndex,java.sql.Types.DATE);
						else 
							psUpdate.setTimestamp(iIndex,new Timestamp(calcDate.getTime()));

						 iIndex++;
					   }
		
					if (eventIdModified) {
						if (eventIdNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,eventId);

						 iIndex++;
					   }
		
					if (codEstadoModified) {
						if (codEstadoNull)
							psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
						else 
							psUpdate.setString(iIndex,codEstado);

						 iIndex++;
					   }
		
					if (duracionModified) {
						if (duracionNull)
							psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
						else 
							psUpdate.setLong(iIndex,duracion);

						 iIndex++;
					   }
				
					// The lock counter cycles through 1..99
					if (optimistLock < 99) 
						lNextOptimistLock = optimistLock+1;
					else
						lNextOptimistLock = 1;

			
					// Parameter order is fixed by the statement text: next lock value for the SET
					// clause, then the key and the current lock for the WHERE clause.
					psUpdate.setLong(iIndex,lNextOptimistLock);
					iIndex++;
					
					// The WHERE clause uses the in-memory key field. If setIdIndisp was called
					// since the row was read, the update looks for the row with the new key, not
					// the old one.
					psUpdate.setLong(iIndex,idIndisp);
					iIndex++;
					
					// The lock as loaded or last written by this object. For example, if the
					// object holds 5 and another session has moved the row to 6, no row matches
					// and the exception below is thrown.
					psUpdate.setLong(iIndex,optimistLock);
					
					// A count of zero means no row had both this key and this lock value. The
					// exception leaves the lock and modified flags unchanged, so the object still
					// holds its pending changes.
					if (psUpdate.executeUpdate() == 0)
					  throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_INDISP_INDISP");
					
				} finally {
					if (psUpdate!=null) psUpdate.close();
				}
				// The new lock is stored only after the row was actually changed, so the next
				// update or delete matches the version just written. With 98 held, the row and
				// object move to 99; with 99, both move back to 1.
				setOptimistLock(lNextOptimistLock);
				resetModifiedFlags();
			}
			return true;
		}

	/**
	 * Deletes the row only if it still has the lock value held in memory, and throws
	 * GcgcCorruptedRegisterException otherwise. After success every column is marked modified, so
	 * insert on the same object would recreate the row with all its columns.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null ;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SQL_DELETE);
	
			// Key and lock are bound from the fields directly, with no check of their null flags;
			// a null key is bound as its placeholder 0.
			ps.setLong(iIndex,idIndisp);
			iIndex++;
			
			ps.setLong(iIndex,optimistLock);
			  
			// Zero affected rows covers a row that is gone, a key that never existed, and a lock
			// that no longer matches.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_INDISP_INDISP");
			
		} finally {
		   if (ps!=null) ps.close();
		}
		setModifiedFlags();
		return true;
	}


	/**
	 * Looks up one row by key and returns a fully loaded object with no columns marked modified,
	 * or null when the key is not found. The caller must check for null before calling update or
	 * delete.
	 */
	public static CenopeIndispIndisp read(Connection _connection, long _idIndisp) throws SQLException {
		CenopeIndispIndisp refCenopeIndispIndisp= new CenopeIndispIndisp();
		PreparedStatement ps=null;
		int iIndex=1;
		
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idIndisp);
		iIndex++;
		
		ResultSet rs=ps.executeQuery();
		// Only the first row is used; the key is expected to be unique, so there is at most one.
		if (rs.next())
			refCenopeIndispIndisp.loadResultSet(rs);
		else refCenopeIndispIndisp = null;
		// Closing the statement also closes the ResultSet it produced.
		ps.close();
		return refCenopeIndispIndisp;
	}
	
	/**
	 * Copies every column of the current row into the fields and sets each null flag from wasNull,
	 * then clears the modified flags. The ResultSet must already be on a row; search and
	 * SQLIterator position it with next before calling here. Columns are read by name, so the
	 * SELECT must return all of them or getX throws.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
			idIndisp= _rs.getLong("ID_INDISP");
			// wasNull refers to the last column read, so each null flag must be taken straight
			// after its own getX call and before the next column is read.
			idIndispNull=_rs.wasNull();
			
			updateProgram= _rs.getString("UPDATE_PROGRAM");
			updateProgramNull=_rs.wasNull();
			
			updateUser= _rs.getString("UPDATE_USER");
			updateUserNull=_rs.wasNull();
			// The DATE column is read as java.sql.Date and copied into a new Date. When it is NULL
			// the first read is the last one, so wasNull below still reports NULL.
			if (_rs.getDate("CREATE_DATE") != null)
			createDate= new Date(_rs.getDate("CREATE_DATE").getTime());
			else createDate = null;
			createDateNull=_rs.wasNull();
			if (_rs.getDate("UPDATE_DATE") != null)
			updateDate= new Date(_rs.getDate("UPDATE_DATE").getTime());
			else updateDate = null;
			updateDateNull=_rs.wasNull();
			// The loaded lock value is what update and delete will later match in their WHERE
			// clause.
			optimistLock= _rs.getLong("OPTIMIST_LOCK");
			optimistLockNull=_rs.wasNull();
			
			tipoInstalacion= _rs.getString("TIPO_INSTALACION");
			tipoInstalacionNull=_rs.wasNull();
			
			codIndisp= _rs.getString("COD_INDISP");
			codIndispNull=_rs.wasNull();
			
			idNodoInstal= _rs.getLong("ID_NODO_INSTAL");
			idNodoInstalNull=_rs.wasNull();
			
			idNodoGrupo= _rs.getLong("ID_NODO_GRUPO");
			idNodoGrupoNull=_rs.wasNull();
			
			origen= _rs.getString("ORIGEN");
			origenNull=_rs.wasNull();
			
			// The Timestamp is read twice; the second read, when non-null, is the last one, so
			// wasNull reports false.
			if (_rs.getTimestamp("FEC_HOR_INI_REAL_TS") != null)
			fecHorIniRealTs= _rs.getTimestamp("FEC_HOR_INI_REAL_TS");
			else fecHorIniRealTs = null;
			fecHorIniRealTsNull=_rs.wasNull();
			
			if (_rs.getTimestamp("FEC_HOR_FIN_REAL_TS") != null)
			fecHorFinRealTs= _rs.getTimestamp("FEC_HOR_FIN_REAL_TS");
			else fecHorFinRealTs = null;
			fecHorFinRealTsNull=_rs.wasNull();
			
			energiaProducible= _rs.getDouble("ENERGIA_PRODUCIBLE");
			energiaProducibleNull=_rs.wasNull();
			
			energiaProducida= _rs.getDouble("ENERGIA_PRODUCIDA");
			energiaProducidaNull=_rs.wasNull();
			
			energiaPerdida= _rs.getDouble("ENERGIA_PERDIDA");
			energiaPerdidaNull=_rs.wasNull();
			
			// Booleans are read with getBoolean, which yields true for a stored 1 and false for 0,
			// the values that insert and update write.
			indicativoIae= _rs.getBoolean("INDICATIVO_IAE");
			indicativoIaeNull=_rs.wasNull();
			
			horasViento= _rs.getDouble("HORAS_VIENTO");
			horasVientoNull=_rs.wasNull();
			
			energiaNoProduc= _rs.getDouble("ENERGIA_NO_PRODUC");
			energiaNoProducNull=_rs.wasNull();
			
			codCausa= _rs.getString("COD_CAUSA");
			codCausaNull=_rs.wasNull();
			
			codTipo= _rs.getString("COD_TIPO");
			codTipoNull=_rs.wasNull();
			
			codSubtipo= _rs.getString("COD_SUBTIPO");
			codSubtipoNull=_rs.wasNull();
			
			observaciones= _rs.getString("OBSERVACIONES");
			observacionesNull=_rs.wasNull();
			
			if (_rs.getTimestamp("DATE_USER_TS") != null)
			dateUserTs= _rs.getTimestamp("DATE_USER_TS");
			else dateUserTs = null;
			dateUserTsNull=_rs.wasNull();
			
			if (_rs.getTimestamp("FEC_HOR_SOLICITUD_TS") != null)
			fecHorSolicitudTs= _rs.getTimestamp("FEC_HOR_SOLICITUD_TS");
			else fecHorSolicitudTs = null;
			fecHorSolicitudTsNull=_rs.wasNull();
			
			validado= _rs.getBoolean("VALIDADO");
			validadoNull=_rs.wasNull();
			
			nombre= _rs.getString("NOMBRE");
			nombreNull=_rs.wasNull();
			
			caracterizado= _rs.getBoolean("CARACTERIZADO");
			caracterizadoNull=_rs.wasNull();
			
			alarmaSet= _rs.getBoolean("ALARMA_SET");
			alarmaSetNull=_rs.wasNull();
			
			indDoce= _rs.getBoolean("IND_DOCE");
			indDoceNull=_rs.wasNull();
			
			casoCarac= _rs.getLong("CASO_CARAC");
			casoCaracNull=_rs.wasNull();
			
			fecFinRealNula= _rs.getBoolean("FEC_FIN_REAL_NULA");
			fecFinRealNulaNull=_rs.wasNull();
			
			origenEnerProducible= _rs.getString("ORIGEN_ENER_PRODUCIBLE");
			origenEnerProducibleNull=_rs.wasNull();
			
			perdidaEconomica= _rs.getDouble("PERDIDA_ECONOMICA");
			perdidaEconomicaNull=_rs.wasNull();
			
			casacionEnergia= _rs.getBoolean("CASACION_ENERGIA");
			casacionEnergiaNull=_rs.wasNull();
			if (_rs.getDate("CALC_DATE") != null)
			calcDate= new Date(_rs.getDate("CALC_DATE").getTime());
			else calcDate = null;
			calcDateNull=_rs.wasNull();
			
			eventId= _rs.getString("EVENT_ID");
			eventIdNull=_rs.wasNull();
			
			codEstado= _rs.getString("COD_ESTADO");
			codEstadoNull=_rs.wasNull();
			
			duracion= _rs.getLong("DURACION");
			duracionNull=_rs.wasNull();
			// A freshly loaded object starts with nothing modified, so update sends only columns
			// changed after this point.
			resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with an optional filter and sort and loads every matching row into a new
	 * object, held in a raw Vector. All rows are read into memory at once; searchIterator reads
	 * them one at a time instead.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query="SELECT * FROM CENOPE_INDISP_INDISP ";
		// The filter text is appended as given after WHERE. A null or blank string means no
		// filter, so all rows of the table are returned.
		if(_where != null && _where.trim().length()> 0) {
			query += "WHERE " + _where+ " ";
		}
		
		if(_sort != null && _sort.trim().length()> 0){
			// The sort text goes after ORDER BY as given. Without it the row order is whatever the
			// database returns.
			query += " ORDER BY "+_sort+ " ";
		}
		Statement myStatement =_connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Vector myCenopeIndispIndispes= new Vector();
		
		while (ls_rs.next()) {
		  CenopeIndispIndisp myCenopeIndispIndisp = new CenopeIndispIndisp();
		  myCenopeIndispIndisp.loadResultSet(ls_rs);
		  myCenopeIndispIndispes.addElement(myCenopeIndispIndisp);
		}
		
		// The ResultSet and statement are closed only when no exception was thrown while reading.
		ls_rs.close();
		myStatement.close();
		return myCenopeIndispIndispes;
	}

	/**
	 * Returns an iterator that keeps the ResultSet and its Statement open. The caller must call
	 * close on the iterator when done to release both; the statement is not closed here.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) 
		throws SQLException {
		
		String query="SELECT * FROM CENOPE_INDISP_INDISP ";
		if(_where != null && _where.trim().length()> 0) {
			query += "WHERE " + _where+ " ";
		}
		
		if(_sort != null && _sort.trim().length()> 0){
			query += " ORDER BY "+_sort+ " ";
		}
		Statement myStatement =_connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator constructor already moves to the first row, so hasNext is correct before
		// the first next call.
		ISQLIterator itCenopeIndispIndispes = new CenopeIndispIndisp.SQLIterator(ls_rs);
		return itCenopeIndispIndispes;
	}

	/**
	 * Returns the number of rows matching the optional filter, 0 when none. COUNT(*) always
	 * returns exactly one row, so the single next call is enough.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_INDISP ";
		if(_where != null && _where.trim().length()> 0) {
			query += "WHERE " + _where+ " ";
		}
		Statement myStatement =_connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Shared by the public sumX methods, which pass a column name known to this class. The filter
	 * text is appended as given, and a blank filter sums the whole table.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_INDISP_INDISP ";
		if(_where != null && _where.trim().length()> 0) {
			query += "WHERE " + _where+ " ";
		}
		Statement myStatement =_connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no matching rows gives SQL NULL, which getDouble returns as 0, so an empty
		// match and a true total of 0 look the same.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies an aggregate such as MAX or MIN to the named column. BigDecimal results come back as
	 * Double and Timestamp results as java.sql.Date built from the same milliseconds; any other
	 * type is returned as the driver gave it.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_INDISP_INDISP ";
		if(_where != null && _where.trim().length()> 0) {
			query += "WHERE " + _where+ " ";
		}
		Statement myStatement =_connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// With no matching rows MAX or MIN still returns one row holding SQL NULL, so the result
		// is null in that case as well.
		if (ls_rs.next()) { 
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime()); 
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	/**
	 * The column name is put into the SQL as given, so it must be a column of this table. The
	 * result type follows the conversions in functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	   
	/**
	 * Takes the next value of the CENOPE_SEQ_INDISP_INDISP sequence on the given connection,
	 * passing this class's name to the generator, and stores it through setIdIndisp so the key is
	 * marked modified and goes into the next insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		  setIdIndisp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
				  		"CENOPE_SEQ_INDISP_INDISP", getClass().getName(), _connection));
	}

	/**
	 * Same as newId(Connection), but borrows a connection from the shared Pool for the call.
	 */
	public void newId() throws SQLException {
		  Pool refPool = Pool.getInstance();
		  Connection conn = null;
		  try {
			  conn=refPool.getConnection();
			  newId(conn);
		  } finally {
			  // The borrowed connection goes back to the pool even when the sequence call throws.
			  if (conn != null) refPool.freeConnection(conn);
		  }
	}

	/**
	 * Forward-only iterator over a live ResultSet that turns each row into a loaded
	 * CenopeIndispIndisp. It reads one row ahead so hasNext needs no database call, and close
	 * releases both the ResultSet and the statement that made it.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		/**
		 * True while rs is on a row that next has not yet returned.
		 */
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException{
			rs=_rs;
			// Moves to the first row at once; with an empty result, hasNext is false from the
			// start.
			ne=rs.next();
		}
		
		@Override
		public boolean hasNext() throws SQLException{
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances, so the returned object never
		 * changes when later rows are read. Calling it after the last row throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException{
			if (hasNext()) {
				CenopeIndispIndisp myCenopeIndispIndisp= new CenopeIndispIndisp();
				myCenopeIndispIndisp.loadResultSet(rs);
				ne=rs.next();
				return myCenopeIndispIndisp;
			} else throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException{
			// The statement is fetched before the ResultSet is closed, then both are closed, so
			// the caller needs no reference to the statement.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
