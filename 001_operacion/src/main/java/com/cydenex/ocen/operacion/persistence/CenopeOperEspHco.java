/*
 * Maps one row of the CENOPE_OPER_ESP_HCO table to a mutable object and holds the JDBC code that
 * inserts, updates, deletes, reads, searches and aggregates such rows. Each column is kept as
 * three fields: the value, a flag saying it is SQL NULL, and a flag saying it was set since the
 * object last matched its row. insert and update turn the modified flags into the column lists of
 * their statements, and loadResultSet fills the object for read, search and the lookahead
 * SQLIterator. Concurrent writers are detected through OPTIMIST_LOCK, a counter that insert starts
 * at 1, update advances within 1 to 99, and update and delete must match in their WHERE clause.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Each write method works only from the fields of the instance it is called on, so update and
 * delete need a correct idOperEspHco and optimistLock, normally obtained through loadResultSet.
 * Otherwise the WHERE clause compares the lock against 0, a value that neither insert nor update
 * of this class writes.
 */
public class CenopeOperEspHco
{

    /**
     * Column Definition: Identificador de histórico.
     */
    private long idOperEspHco;
 
    /**
     * Null flags start true, so a fresh object reports every column as NULL until a setter or
     * loadResultSet says otherwise; numeric value fields then hold 0.
     */
    private boolean idOperEspHcoNull = true;
 
    /**
     * Modified flags start false, so insert or update on a fresh object lists only the columns
     * whose setters or setNull methods have been called.
     */
    private boolean idOperEspHcoModified = false;

    /**
     * Returns 0 both for a stored 0 and for SQL NULL; isNullIdOperEspHco tells the two apart.
     */
    public long getIdOperEspHco()
    {
        return this.idOperEspHco;
    }

    /**
     * Raises both flags even when the new value equals the loaded one, so the next insert or
     * update writes the key column. update then also puts it in its SET list.
     */
    public void setIdOperEspHco(long _idOperEspHco)
    {
        this.idOperEspHco = _idOperEspHco;
        this.idOperEspHcoModified = true;
        idOperEspHcoNull = false;
    }

    /**
     * The value field is reset to 0, but insert and update look only at the null flag, so the
     * column is sent as SQL NULL typed NUMERIC, not as 0.
     */
    public void setNullIdOperEspHco()
    {
        this.idOperEspHco = 0;
        this.idOperEspHcoModified = true;
        idOperEspHcoNull = true;
    }

	/**
	 * Delegates to sumByCriteria with this column name. _where is placed into the SQL text exactly
	 * as given, and a match with no rows sums to 0.
	 */
	public static double sumIdOperEspHco(Connection _connection, String _where) throws SQLException {
	    return sumByCriteria(_connection, _where, "ID_OPER_ESP_HCO");
	}

    /**
     * Needed because the numeric getter cannot express NULL. The flag is set by the setters and by
     * loadResultSet from wasNull.
     */
    public boolean isNullIdOperEspHco() {
        return idOperEspHcoNull;
    }


    /**
     * Column Definition: Columna estándar con la identificación de programa que ha realizado la última modificación del registro.
     */
    private String updateProgram;
 
    /**
     * For text columns the null flag follows the argument: the setter sets it when given null, so
     * there is no separate way to store a Java null as non-NULL.
     */
    private boolean updateProgramNull = true;
 
    private boolean updateProgramModified = false;

    /**
     * Returns "" both for null and for the four-letter text "null", so the getter cannot tell
     * those cases from an empty string. isNullUpdateProgram reports only real NULLs, and insert
     * and update bind the raw field, not this getter.
     */
    public String getUpdateProgram()
    {
        if (updateProgram == null) return "";
        if(updateProgram.equals("null")) return "";
        return this.updateProgram;
    }

    /**
     * Passing null here has the same effect as setNullUpdateProgram: the value becomes null, the
     * null flag rises and the column is marked for writing.
     */
    public void setUpdateProgram(String _updateProgram)
    {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
   }

    public void setNullUpdateProgram()
    {
        this.updateProgram = null;
        this.updateProgramModified = true;
        updateProgramNull = true;
	}

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }


    /**
     * Column Definition: Columna estándar con la identificación de usuario que ha realizado la última modificación del registro.
     */
    private String updateUser;
 
    private boolean updateUserNull = true;
 
    private boolean updateUserModified = false;

    /**
     * Same mapping as getUpdateProgram: null and the text "null" both come back as "".
     */
    public String getUpdateUser()
    {
        if (updateUser == null) return "";
        if(updateUser.equals("null")) return "";
        return this.updateUser;
    }

    /**
     * A null argument marks the column as SQL NULL and modified. Any other string, including an
     * empty one, is written as it is.
     */
    public void setUpdateUser(String _updateUser)
    {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
		updateUserNull = (updateUser == null);
   }

    public void setNullUpdateUser()
    {
        this.updateUser = null;
        this.updateUserModified = true;
        updateUserNull = true;
	}

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }


    /**
     * Column Definition: Columna estándar con la fecha y hora de creación del registro. Dato de auditoria.
     */
    private Timestamp createDateTs;
 
    private boolean createDateTsNull = true;
 
    private boolean createDateTsModified = false;

    /**
     * Returns the stored Timestamp reference held in the field, and insert binds that same object.
     * Changes made to it by the caller therefore reach the next insert.
     */
    public Timestamp getCreateDateTs()
    {
        return this.createDateTs;
    }

    /**
     * The null flag is derived from the argument, so setCreateDateTs(null) and setNullCreateDateTs
     * leave the object in the same state.
     */
    public void setCreateDateTs(Timestamp _createDateTs)
    {
        this.createDateTs = _createDateTs;
        this.createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs()
    {
        this.createDateTs = null;
        this.createDateTsModified = true;
        createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }


    /**
     * Column Definition: Columna estándar con la fecha y hora de la última modificación del registro. Dato de auditoria.
     */
    private Timestamp updateDateTs;
 
    private boolean updateDateTsNull = true;
 
    private boolean updateDateTsModified = false;

    public Timestamp getUpdateDateTs()
    {
        return this.updateDateTs;
    }

    /**
     * Sets the audit timestamp only in memory. Nothing in this class fills it automatically on
     * update, so callers set it before writing if they want it stored.
     */
    public void setUpdateDateTs(Timestamp _updateDateTs)
    {
        this.updateDateTs = _updateDateTs;
        this.updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    public void setNullUpdateDateTs()
    {
        this.updateDateTs = null;
        this.updateDateTsModified = true;
        updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }


    /**
     * Column Definition: Valor inicial 1. Se incrementa cada vez que se actualiza el registro y vuelve a 1 al llegar a 99. Sirve para detectar posible concurrencia al actualizar un registro.
     */
    private long optimistLock;
 
    /**
     * Unlike the other columns, the modified flag of the lock has no effect on insert or update.
     * Both append OPTIMIST_LOCK unconditionally and compute its value themselves.
     */
    private boolean optimistLockNull = true;
 
    private boolean optimistLockModified = false;

    /**
     * Holds the lock value this object last read or wrote. update and delete put it in their WHERE
     * clause, and update replaces it with the next value after success.
     */
    public long getOptimistLock()
    {
        return this.optimistLock;
    }

    /**
     * Changing the lock by hand changes which stored row version update and delete will match.
     * insert overwrites it with 1 regardless.
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        optimistLockNull = true;
    }

	/**
	 * Each lock written by this class lies between 1 and 99, so the sum over n such rows lies
	 * between n and 99·n.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
	    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }


    /**
     * Column Definition: Identificador de operación especial.
     */
    private long idOperEsp;
 
    private boolean idOperEspNull = true;
 
    private boolean idOperEspModified = false;

    public long getIdOperEsp()
    {
        return this.idOperEsp;
    }

    /**
     * Stores the value without checking it against any other table. A foreign row that does not
     * exist is only rejected if the database itself enforces it.
     */
    public void setIdOperEsp(long _idOperEsp)
    {
        this.idOperEsp = _idOperEsp;
        this.idOperEspModified = true;
        idOperEspNull = false;
    }

    public void setNullIdOperEsp()
    {
        this.idOperEsp = 0;
        this.idOperEspModified = true;
        idOperEspNull = true;
    }

	public static double sumIdOperEsp(Connection _connection, String _where) throws SQLException {
	    return sumByCriteria(_connection, _where, "ID_OPER_ESP");
	}

    public boolean isNullIdOperEsp() {
        return idOperEspNull;
    }


    private String estado;
 
    private boolean estadoNull = true;
 
    private boolean estadoModified = false;

    /**
     * Same empty-string mapping as the other text getters. Use isNullEstado to detect SQL NULL.
     */
    public String getEstado()
    {
        if (estado == null) return "";
        if(estado.equals("null")) return "";
        return this.estado;
    }

    public void setEstado(String _estado)
    {
        this.estado = _estado;
        this.estadoModified = true;
		estadoNull = (estado == null);
   }

    public void setNullEstado()
    {
        this.estado = null;
        this.estadoModified = true;
        estadoNull = true;
	}

    public boolean isNullEstado() {
        return estadoNull;
    }


    /**
     * Column Definition: Código de la operación especial.
     */
    private String codigo;
 
    private boolean codigoNull = true;
 
    private boolean codigoModified = false;

    /**
     * Returns "" for null or for the text "null". The stored field, written by insert and update,
     * keeps the original value.
     */
    public String getCodigo()
    {
        if (codigo == null) return "";
        if(codigo.equals("null")) return "";
        return this.codigo;
    }

    public void setCodigo(String _codigo)
    {
        this.codigo = _codigo;
        this.codigoModified = true;
		codigoNull = (codigo == null);
   }

    public void setNullCodigo()
    {
        this.codigo = null;
        this.codigoModified = true;
        codigoNull = true;
	}

    public boolean isNullCodigo() {
        return codigoNull;
    }


    /**
     * Column Definition: Versión del registro.
     */
    private long version;
 
    private boolean versionNull = true;
 
    private boolean versionModified = false;

    public long getVersion()
    {
        return this.version;
    }

    /**
     * VERSION is an ordinary column here, written only when set. It takes no part in the
     * concurrency check, which uses OPTIMIST_LOCK alone.
     */
    public void setVersion(long _version)
    {
        this.version = _version;
        this.versionModified = true;
        versionNull = false;
    }

    public void setNullVersion()
    {
        this.version = 0;
        this.versionModified = true;
        versionNull = true;
    }

	public static double sumVersion(Connection _connection, String _where) throws SQLException {
	    return sumByCriteria(_connection, _where, "VERSION");
	}

    public boolean isNullVersion() {
        return versionNull;
    }


    private long posicion;
 
    private boolean posicionNull = true;
 
    private boolean posicionModified = false;

    public long getPosicion()
    {
        return this.posicion;
    }

    /**
     * Sets POSICION and marks it for writing; the value is not checked against tlfPosicion or any
     * other column.
     */
    public void setPosicion(long _posicion)
    {
        this.posicion = _posicion;
        this.posicionModified = true;
        posicionNull = false;
    }

    public void setNullPosicion()
    {
        this.posicion = 0;
        this.posicionModified = true;
        posicionNull = true;
    }

	public static double sumPosicion(Connection _connection, String _where) throws SQLException {
	    return sumByCriteria(_connection, _where, "POSICION");
	}

    public boolean isNullPosicion() {
        return posicionNull;
    }


    /**
     * Column Definition: Número de teléfono de la posición.
     */
    private String tlfPosicion;
 
    private boolean tlfPosicionNull = true;
 
    private boolean tlfPosicionModified = false;

    /**
     * Same mapping as the other text getters: null and "null" both yield "".
     */
    public String getTlfPosicion()
    {
        if (tlfPosicion == null) return "";
        if(tlfPosicion.equals("null")) return "";
        return this.tlfPosicion;
    }

    public void setTlfPosicion(String _tlfPosicion)
    {
        this.tlfPosicion = _tlfPosicion;
        this.tlfPosicionModified = true;
		tlfPosicionNull = (tlfPosicion == null);
   }

    public void setNullTlfPosicion()
    {
        this.tlfPosicion = null;
        this.tlfPosicionModified = true;
        tlfPosicionNull = true;
	}

    public boolean isNullTlfPosicion() {
        return tlfPosicionNull;
    }


    /**
     * Column Definition: Centro de trabajo
     */
    private long ct;
 
    private boolean ctNull = true;
 
    private boolean ctModified = false;

    public long getCt()
    {
        return this.ct;
    }

    /**
     * Stores CT as a plain number. Like the other numeric setters it cannot record NULL; setNullCt
     * does that.
     */
    public void setCt(long _ct)
    {
        this.ct = _ct;
        this.ctModified = true;
        ctNull = false;
    }

    public void setNullCt()
    {
        this.ct = 0;
        this.ctModified = true;
        ctNull = true;
    }

	public static double sumCt(Connection _connection, String _where) throws SQLException {
	    return sumByCriteria(_connection, _where, "CT");
	}

    public boolean isNullCt() {
        return ctNull;
    }


    private String descripcion;
 
    private boolean descripcionNull = true;
 
    private boolean descripcionModified = false;

    public String getDescripcion()
    {
        if (descripcion == null) return "";
        if(descripcion.equals("null")) return "";
        return this.descripcion;
    }

    /**
     * Any string is accepted and sent unchanged as VARCHAR. Length limits, if any, are enforced
     * only by the database.
     */
    public void setDescripcion(String _descripcion)
    {
        this.descripcion = _descripcion;
        this.descripcionModified = true;
		descripcionNull = (descripcion == null);
   }

    public void setNullDescripcion()
    {
        this.descripcion = null;
        this.descripcionModified = true;
        descripcionNull = true;
	}

    public boolean isNullDescripcion() {
        return descripcionNull;
    }


    /**
     * Column Definition: Usuario ejecutor de la operación especial.
     */
    private String usuario;
 
    private boolean usuarioNull = true;
 
    private boolean usuarioModified = false;

    public String getUsuario()
    {
        if (usuario == null) return "";
        if(usuario.equals("null")) return "";
        return this.usuario;
    }

    /**
     * Sets the executing user column, which is separate from the updateUser audit column. Neither
     * setter fills the other.
     */
    public void setUsuario(String _usuario)
    {
        this.usuario = _usuario;
        this.usuarioModified = true;
		usuarioNull = (usuario == null);
   }

    public void setNullUsuario()
    {
        this.usuario = null;
        this.usuarioModified = true;
        usuarioNull = true;
	}

    public boolean isNullUsuario() {
        return usuarioNull;
    }


    /**
     * Column Definition: Fecha prevista de inicio.
     */
    private Date fecIniPrevista;
 
    private boolean fecIniPrevistaNull = true;
 
    private boolean fecIniPrevistaModified = false;

    /**
     * Returns the stored Date reference. setFecIniPrevista may have altered it through
     * SQLLanguageHelper, while setFecIniPrevistaExtended and loadResultSet store values without
     * that helper.
     */
    public Date getFecIniPrevista()
    {
        return this.fecIniPrevista;
    }

    /**
     * Runs the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it. The
     * null flag is taken from the helper's result, not from the raw argument, so a null returned
     * by the helper also counts as NULL.
     */
    public void setFecIniPrevista(Date _fecIniPrevista)
    {
	    _fecIniPrevista = SQLLanguageHelper.simpleDateWithoutTime(_fecIniPrevista);
        this.fecIniPrevista = _fecIniPrevista;
        this.fecIniPrevistaModified = true;
        fecIniPrevistaNull = (fecIniPrevista == null);
    }

    /**
     * Stores the Date exactly as given, without calling SQLLanguageHelper. copy uses this variant
     * so the copied value is not reprocessed.
     */
    public void setFecIniPrevistaExtended(Date _fecIniPrevista)
    {
        this.fecIniPrevista = _fecIniPrevista;
        this.fecIniPrevistaModified = true;
        fecIniPrevistaNull = (fecIniPrevista == null);
    }

    /**
     * The column is written as SQL NULL typed DATE by the next insert or update.
     */
    public void setNullFecIniPrevista()
    {
        this.fecIniPrevista = null;
        this.fecIniPrevistaModified = true;
        fecIniPrevistaNull = true;
    }

    public boolean isNullFecIniPrevista() {
        return fecIniPrevistaNull;
    }


    /**
     * Column Definition: Fecha prevista de fin.
     */
    private Date fecFinPrevista;
 
    private boolean fecFinPrevistaNull = true;
 
    private boolean fecFinPrevistaModified = false;

    public Date getFecFinPrevista()
    {
        return this.fecFinPrevista;
    }

    /**
     * Same processing as setFecIniPrevista: the value passes through
     * SQLLanguageHelper.simpleDateWithoutTime, and the null flag follows the processed result.
     */
    public void setFecFinPrevista(Date _fecFinPrevista)
    {
	    _fecFinPrevista = SQLLanguageHelper.simpleDateWithoutTime(_fecFinPrevista);
        this.fecFinPrevista = _fecFinPrevista;
        this.fecFinPrevistaModified = true;
        fecFinPrevistaNull = (fecFinPrevista == null);
    }

    /**
     * Bypasses SQLLanguageHelper and keeps the Date as passed, which copy relies on.
     */
    public void setFecFinPrevistaExtended(Date _fecFinPrevista)
    {
        this.fecFinPrevista = _fecFinPrevista;
        this.fecFinPrevistaModified = true;
        fecFinPrevistaNull = (fecFinPrevista == null);
    }

    public void setNullFecFinPrevista()
    {
        this.fecFinPrevista = null;
        this.fecFinPrevistaModified = true;
        fecFinPrevistaNull = true;
    }

    public boolean isNullFecFinPrevista() {
        return fecFinPrevistaNull;
    }


    /**
     * Column Definition: Fecha real de inicio.
     */
    private Date fecIniReal;
 
    private boolean fecIniRealNull = true;
 
    private boolean fecIniRealModified = false;

    public Date getFecIniReal()
    {
        return this.fecIniReal;
    }

    /**
     * Processed through SQLLanguageHelper.simpleDateWithoutTime like the other plain date setters
     * before the null and modified flags are set.
     */
    public void setFecIniReal(Date _fecIniReal)
    {
	    _fecIniReal = SQLLanguageHelper.simpleDateWithoutTime(_fecIniReal);
        this.fecIniReal = _fecIniReal;
        this.fecIniRealModified = true;
        fecIniRealNull = (fecIniReal == null);
    }

    /**
     * Stores the value unprocessed; the null flag follows the argument.
     */
    public void setFecIniRealExtended(Date _fecIniReal)
    {
        this.fecIniReal = _fecIniReal;
        this.fecIniRealModified = true;
        fecIniRealNull = (fecIniReal == null);
    }

    public void setNullFecIniReal()
    {
        this.fecIniReal = null;
        this.fecIniRealModified = true;
        fecIniRealNull = true;
    }

    public boolean isNullFecIniReal() {
        return fecIniRealNull;
    }


    /**
     * Column Definition: Fecha real de fin.
     */
    private Date fecFinReal;
 
    private boolean fecFinRealNull = true;
 
    private boolean fecFinRealModified = false;

    public Date getFecFinReal()
    {
        return this.fecFinReal;
    }

    /**
     * Same helper step as the other plain date setters; the Extended variant below skips it.
     */
    public void setFecFinReal(Date _fecFinReal)
    {
	    _fecFinReal = SQLLanguageHelper.simpleDateWithoutTime(_fecFinReal);
        this.fecFinReal = _fecFinReal;
        this.fecFinRealModified = true;
        fecFinRealNull = (fecFinReal == null);
    }

    /**
     * Unprocessed variant used by copy.
     */
    public void setFecFinRealExtended(Date _fecFinReal)
    {
        this.fecFinReal = _fecFinReal;
        this.fecFinRealModified = true;
        fecFinRealNull = (fecFinReal == null);
    }

    public void setNullFecFinReal()
    {
        this.fecFinReal = null;
        this.fecFinRealModified = true;
        fecFinRealNull = true;
    }

    public boolean isNullFecFinReal() {
        return fecFinRealNull;
    }


    /**
     * Column Definition: Tipo infraestructura de la operación especial.
     */
    private String tipoInfraest;
 
    private boolean tipoInfraestNull = true;
 
    private boolean tipoInfraestModified = false;

    public String getTipoInfraest()
    {
        if (tipoInfraest == null) return "";
        if(tipoInfraest.equals("null")) return "";
        return this.tipoInfraest;
    }

    /**
     * A null argument marks TIPO_INFRAEST as SQL NULL; other values are sent unchanged as VARCHAR.
     */
    public void setTipoInfraest(String _tipoInfraest)
    {
        this.tipoInfraest = _tipoInfraest;
        this.tipoInfraestModified = true;
		tipoInfraestNull = (tipoInfraest == null);
   }

    public void setNullTipoInfraest()
    {
        this.tipoInfraest = null;
        this.tipoInfraestModified = true;
        tipoInfraestNull = true;
	}

    public boolean isNullTipoInfraest() {
        return tipoInfraestNull;
    }

    /**
     * Each of the twenty columns goes through either its setter or its setNull method, so the copy
     * has matching null flags and every modified flag raised. insert on a copy therefore lists
     * every column. Text columns are read through their getters, so a stored literal "null"
     * arrives in the copy as "". Date columns use the Extended setters.
     */
    public CenopeOperEspHco copy()
    {
        CenopeOperEspHco newObj = new CenopeOperEspHco();
        if (idOperEspHcoNull)
            newObj.setNullIdOperEspHco();
        else
            newObj.setIdOperEspHco(getIdOperEspHco());
        if (updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(getUpdateProgram());
        if (updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(getUpdateUser());
        if (createDateTsNull)
            newObj.setNullCreateDateTs();
        else
            newObj.setCreateDateTs(getCreateDateTs());
        if (updateDateTsNull)
            newObj.setNullUpdateDateTs();
        else
            newObj.setUpdateDateTs(getUpdateDateTs());
        // The lock is copied, but insert on the copy binds 1 regardless. update on the copy would
        // target the same key and lock as this object.
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if (idOperEspNull)
            newObj.setNullIdOperEsp();
        else
            newObj.setIdOperEsp(getIdOperEsp());
        if (estadoNull)
            newObj.setNullEstado();
        else
            newObj.setEstado(getEstado());
        if (codigoNull)
            newObj.setNullCodigo();
        else
            newObj.setCodigo(getCodigo());
        if (versionNull)
            newObj.setNullVersion();
        else
            newObj.setVersion(getVersion());
        if (posicionNull)
            newObj.setNullPosicion();
        else
            newObj.setPosicion(getPosicion());
        if (tlfPosicionNull)
            newObj.setNullTlfPosicion();
        else
            newObj.setTlfPosicion(getTlfPosicion());
        if (ctNull)
            newObj.setNullCt();
        else
            newObj.setCt(getCt());
        if (descripcionNull)
            newObj.setNullDescripcion();
        else
            newObj.setDescripcion(getDescripcion());
        if (usuarioNull)
            newObj.setNullUsuario();
        else
            newObj.setUsuario(getUsuario());
        if (fecIniPrevistaNull)
            newObj.setNullFecIniPrevista();
        else
            newObj.setFecIniPrevistaExtended(getFecIniPrevista());
        if (fecFinPrevistaNull)
            newObj.setNullFecFinPrevista();
        else
            newObj.setFecFinPrevistaExtended(getFecFinPrevista());
        if (fecIniRealNull)
            newObj.setNullFecIniReal();
        else
            newObj.setFecIniRealExtended(getFecIniReal());
        if (fecFinRealNull)
            newObj.setNullFecFinReal();
        else
            newObj.setFecFinRealExtended(getFecFinReal());
        if (tipoInfraestNull)
            newObj.setNullTipoInfraest();
        else
            newObj.setTipoInfraest(getTipoInfraest());
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update that ran, and at the end of
     * loadResultSet, so the flags describe only changes since the object last matched its row.
     */
    protected void resetModifiedFlags()
    {
        idOperEspHcoModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idOperEspModified = false;
        estadoModified = false;
        codigoModified = false;
        versionModified = false;
        posicionModified = false;
        tlfPosicionModified = false;
        ctModified = false;
        descripcionModified = false;
        usuarioModified = false;
        fecIniPrevistaModified = false;
        fecFinPrevistaModified = false;
        fecIniRealModified = false;
        fecFinRealModified = false;
        tipoInfraestModified = false;
    }

    /**
     * Used by delete. Once its row is gone the object raises every flag, so a later insert would
     * list all twenty columns instead of none.
     */
    protected void setModifiedFlags()
    {
        idOperEspHcoModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idOperEspModified = true;
        estadoModified = true;
        codigoModified = true;
        versionModified = true;
        posicionModified = true;
        tlfPosicionModified = true;
        ctModified = true;
        descripcionModified = true;
        usuarioModified = true;
        fecIniPrevistaModified = true;
        fecFinPrevistaModified = true;
        fecIniRealModified = true;
        fecFinRealModified = true;
        tipoInfraestModified = true;
    }


    /**
     * Insert the cenope_oper_esp_hco
     */
    public boolean insert(Connection _connection)
        throws SQLException
    {   
        // Builds the column list and placeholder list side by side. cFirstTime is a space before
        // the first entry and a comma after it, so separators appear only between entries. With
        // only idOperEspHco and estado set, the columns read '
        // "ID_OPER_ESP_HCO","ESTADO","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        StringBuffer strColumns = new StringBuffer(280);
        StringBuffer strValues = new StringBuffer(60);
        char cFirstTime = ' ';
        // Column names are wrapped in double quotes, which makes them quoted identifiers matched
        // with exactly the upper case written here.
        if (idOperEspHcoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("ID_OPER_ESP_HCO");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("UPDATE_PROGRAM");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("UPDATE_USER");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("CREATE_DATE_TS");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("UPDATE_DATE_TS");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (idOperEspModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("ID_OPER_ESP");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (estadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("ESTADO");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (codigoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("CODIGO");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (versionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("VERSION");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (posicionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("POSICION");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (tlfPosicionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("TLF_POSICION");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (ctModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("CT");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (descripcionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("DESCRIPCION");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (usuarioModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("USUARIO");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (fecIniPrevistaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("FEC_INI_PREVISTA");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (fecFinPrevistaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("FEC_FIN_PREVISTA");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (fecIniRealModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("FEC_INI_REAL");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (fecFinRealModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("FEC_FIN_REAL");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoInfraestModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("TIPO_INFRAEST");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK closes every list even when no other column was modified. In that case the
        // statement becomes INSERT INTO CENOPE_OPER_ESP_HCO( "OPTIMIST_LOCK") VALUES ( ?) and
        // stores only the lock.
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
        strValues.append(cFirstTime);strValues.append('?');
        cFirstTime = ',';
        // 43 is the length of the fixed text around the lists: 32 characters for "INSERT INTO
        // CENOPE_OPER_ESP_HCO(", 10 for ") VALUES (" and 1 for ")". It is only the starting
        // capacity.
        StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_OPER_ESP_HCO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1 and advance only for modified columns. The binding
        // blocks below must therefore test the same flags in the same order as the list-building
        // blocks above; a column added to one sequence but not the other shifts every later
        // parameter.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idOperEspHcoModified)
            {
                // Numeric NULLs are bound as Types.NUMERIC, text as VARCHAR, timestamps as
                // TIMESTAMP and dates as DATE, matching the four value kinds of this class.
                if (idOperEspHcoNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idOperEspHco);
                iIndex++;
            }
            if (updateProgramModified)
            {
                // Binds the raw field, not getUpdateProgram, so a stored "null" string is written
                // as those four characters while the getter shows "".
                if (updateProgramNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            if (updateUserModified)
            {
                if (updateUserNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex, updateUser);
                iIndex++;
            }
            if (createDateTsModified)
            {
                // The stored Timestamp object is bound directly here, while insertAll rebuilds a
                // new Timestamp from its milliseconds.
                if (createDateTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, createDateTs);
                iIndex++;
            }
            if (updateDateTsModified)
            {
                if (updateDateTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, updateDateTs);
                iIndex++;
            }
            if (idOperEspModified)
            {
                if (idOperEspNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idOperEsp);
                iIndex++;
            }
            if (estadoModified)
            {
                if (estadoNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex, estado);
                iIndex++;
            }
            if (codigoModified)
            {
                if (codigoNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex, codigo);
                iIndex++;
            }
            if (versionModified)
            {
                if (versionNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, version);
                iIndex++;
            }
            if (posicionModified)
            {
                if (posicionNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, posicion);
                iIndex++;
            }
            if (tlfPosicionModified)
            {
                if (tlfPosicionNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex, tlfPosicion);
                iIndex++;
            }
            if (ctModified)
            {
                if (ctNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, ct);
                iIndex++;
            }
            if (descripcionModified)
            {
                if (descripcionNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex, descripcion);
                iIndex++;
            }
            if (usuarioModified)
            {
                if (usuarioNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex, usuario);
                iIndex++;
            }
            if (fecIniPrevistaModified)
            {
                // A non-null date is sent as a Timestamp built from the Date's milliseconds, so
                // any time of day the Date carries is passed to the driver. Only the NULL case is
                // typed DATE.
                if (fecIniPrevistaNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecIniPrevista.getTime()));
                iIndex++;
            }
            if (fecFinPrevistaModified)
            {
                if (fecFinPrevistaNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecFinPrevista.getTime()));
                iIndex++;
            }
            if (fecIniRealModified)
            {
                if (fecIniRealNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecIniReal.getTime()));
                iIndex++;
            }
            if (fecFinRealModified)
            {
                if (fecFinRealNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecFinReal.getTime()));
                iIndex++;
            }
            if (tipoInfraestModified)
            {
                if (tipoInfraestNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex, tipoInfraest);
                iIndex++;
            }
            // The lock placeholder is always last. Its index is one more than the number of
            // modified data columns: 3 when two columns are set, 1 when none are.
            ps.setLong(iIndex, 1l);
            // The in-memory lock becomes 1 before executeUpdate. If the statement then fails, the
            // object keeps 1 and its modified flags stay raised, because resetModifiedFlags is
            // reached only on success.
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            // Closing in finally releases the statement whether or not executeUpdate threw. The
            // SQLException itself still propagates to the caller.
            if (ps != null) ps.close();
        }
        // Reached only after success, and the method returns true on every path that does not
        // throw, so failures are reported only by exceptions.
        resetModifiedFlags();
        return true;
    } // end insert(Connection)

    /**
    * insert all fields of cenope_oper_esp_hco
     */
    public boolean insertAll(Connection _connection)
        throws SQLException
    {   
        // Ignores the modified flags and writes all twenty columns, using the null flags to decide
        // between a value and a typed SQL NULL.
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
			// Twenty columns and twenty placeholders, with OPTIMIST_LOCK last. The bindings below
			// follow exactly this column order, so inserting a column here means adding its
			// binding at the matching position.
			ps = _connection.prepareStatement("INSERT INTO CENOPE_OPER_ESP_HCO(ID_OPER_ESP_HCO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_OPER_ESP,ESTADO,CODIGO,VERSION,POSICION,TLF_POSICION,CT,DESCRIPCION,USUARIO,FEC_INI_PREVISTA,FEC_FIN_PREVISTA,FEC_INI_REAL,FEC_FIN_REAL,TIPO_INFRAEST,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            if (idOperEspHcoNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idOperEspHco);
            iIndex++;
            if (updateProgramNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex++;
            if (updateUserNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
            iIndex++;
            // Timestamps here are rebuilt from getTime() rather than passed as the stored object,
            // as insert does.
            if (createDateTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            iIndex++;
            if (updateDateTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            iIndex++;
            if (idOperEspNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idOperEsp);
            iIndex++;
            if (estadoNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, estado);
            iIndex++;
            if (codigoNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codigo);
            iIndex++;
            if (versionNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, version);
            iIndex++;
            if (posicionNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, posicion);
            iIndex++;
            if (tlfPosicionNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, tlfPosicion);
            iIndex++;
            if (ctNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, ct);
            iIndex++;
            if (descripcionNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, descripcion);
            iIndex++;
            if (usuarioNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, usuario);
            iIndex++;
            if (fecIniPrevistaNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecIniPrevista.getTime()));
            iIndex++;
            if (fecFinPrevistaNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecFinPrevista.getTime()));
            iIndex++;
            if (fecIniRealNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecIniReal.getTime()));
            iIndex++;
            if (fecFinRealNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecFinReal.getTime()));
            iIndex++;
            if (tipoInfraestNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, tipoInfraest);
            iIndex++;
            // As in insert, the lock is written as 1 whatever the object held before.
            ps.setLong(iIndex, 1l);
            setOptimistLock(1);
            ps.executeUpdate();

        }
        finally
        {
            if (ps != null) ps.close();
        }
        // Clears the flags only after executeUpdate succeeded and the statement is closed.
        resetModifiedFlags();
        return true;
    } // end insertAll(Connection)

    /**
     * Update row of cenope_oper_esp_hco
     *
     * @throws GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        // Builds the SET list as COLUMN=? pairs, using the same leading-space-then-comma separator
        // scheme as insert.
        StringBuffer strSet = new StringBuffer(320);
        char cFirstTime = ' ';
        // Records whether any data column was modified. The lock assignment appended afterwards
        // does not count, so an object with no changes issues no statement at all.
        boolean hasColumnToUpdate = false;
        // Starts at 1 and is recomputed from optimistLock just before binding.
        long lNextOptimistLock = 1;
        if (idOperEspHcoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_OPER_ESP_HCO");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idOperEspModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_OPER_ESP");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (estadoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ESTADO");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codigoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CODIGO");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (versionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("VERSION");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (posicionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("POSICION");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tlfPosicionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TLF_POSICION");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ctModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CT");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descripcionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (usuarioModified)
        {
            strSet.append(cFirstTime);
            strSet.append("USUARIO");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecIniPrevistaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_INI_PREVISTA");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFinPrevistaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_FIN_PREVISTA");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecIniRealModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_INI_REAL");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFinRealModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_FIN_REAL");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoInfraestModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_INFRAEST");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock assignment closes the SET list. With estado and codigo modified the clause
        // reads " ESTADO=?,CODIGO=?,OPTIMIST_LOCK=?".
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");strSet.append("=?");
        // When nothing was modified the database is not touched. The lock and flags stay as they
        // are, and the method still returns true.
        if (hasColumnToUpdate)
        {
            // 75 is 31 characters for "UPDATE CENOPE_OPER_ESP_HCO SET " plus 44 for the WHERE
            // clause. It is only the starting capacity.
            StringBuffer strSentence = new StringBuffer(75 + strSet.length());
            strSentence.append("UPDATE CENOPE_OPER_ESP_HCO SET ");
            strSentence.append(strSet);
            // The row must match both the key and the lock value this object last saw. If another
            // writer advanced the lock meanwhile, no row matches and the update affects nothing.
            strSentence.append(" WHERE ID_OPER_ESP_HCO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            // Parameters are bound in the same flag order as the SET list was built, followed by
            // the new lock, the key and the old lock.
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idOperEspHcoModified)
                {
                    if (idOperEspHcoNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idOperEspHco);
                    iIndex++;
                }
                if (updateProgramModified)
                {
                    if (updateProgramNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }
                if (updateUserModified)
                {
                    if (updateUserNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }
                if (createDateTsModified)
                {
                    if (createDateTsNull)
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    iIndex++;
                }
                if (updateDateTsModified)
                {
                    if (updateDateTsNull)
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    iIndex++;
                }
                if (idOperEspModified)
                {
                    if (idOperEspNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idOperEsp);
                    iIndex++;
                }
                if (estadoModified)
                {
                    if (estadoNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, estado);
                    iIndex++;
                }
                if (codigoModified)
                {
                    if (codigoNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codigo);
                    iIndex++;
                }
                if (versionModified)
                {
                    if (versionNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, version);
                    iIndex++;
                }
                if (posicionModified)
                {
                    if (posicionNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, posicion);
                    iIndex++;
                }
                if (tlfPosicionModified)
                {
                    if (tlfPosicionNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, tlfPosicion);
                    iIndex++;
                }
                if (ctModified)
                {
                    if (ctNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, ct);
                    iIndex++;
                }
                if (descripcionModified)
                {
                    if (descripcionNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, descripcion);
                    iIndex++;
                }
                if (usuarioModified)
                {
                    if (usuarioNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, usuario);
                    iIndex++;
                }
                if (fecIniPrevistaModified)
                {
                    if (fecIniPrevistaNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecIniPrevista.getTime()));
                    iIndex++;
                }
                if (fecFinPrevistaModified)
                {
                    if (fecFinPrevistaNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecFinPrevista.getTime()));
                    iIndex++;
                }
                if (fecIniRealModified)
                {
                    if (fecIniRealNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecIniReal.getTime()));
                    iIndex++;
                }
                if (fecFinRealModified)
                {
                    if (fecFinRealNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecFinReal.getTime()));
                    iIndex++;
                }
                if (tipoInfraestModified)
                {
                    if (tipoInfraestNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, tipoInfraest);
                    iIndex++;
                }
                // Advances the lock and wraps after 99: 5 becomes 6, 98 becomes 99, and 99 becomes
                // 1. Any value below 99, including 0, simply gains one.
                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                // With two modified columns the new lock sits at index 3, the key at 4 and the old
                // lock at 5.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idOperEspHco);iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero affected rows means the key is absent or the lock has changed. The
                // exception is thrown inside try, so the statement is still closed, and the
                // object's lock and flags stay as before the call.
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_HCO");
            }
            finally
            {
                if (psUpdate != null) psUpdate.close();
            }
            // The object adopts the new lock only after the row was written, so a following update
            // or delete matches the stored version.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    } // end update(Connection)

    /**
     * Delete row of Cenope_Oper_Esp_Hco
     *
     * @throws GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        // Deletes by key and current lock together, so a row changed by another writer since this
        // object loaded it is not removed.
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
			ps = _connection.prepareStatement("DELETE FROM CENOPE_OPER_ESP_HCO WHERE ID_OPER_ESP_HCO=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, idOperEspHco);iIndex++;
			ps.setLong(iIndex, optimistLock);
            // No deleted row raises the same exception as update, with the same message text. On
            // that path the flags are not touched.
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_HCO");
        }
        finally
        {
            if (ps != null) ps.close();
        }
        // Raises every modified flag so that the object, whose row is gone, would write every
        // column if inserted again.
        setModifiedFlags();
        return true;
    } // end delete(Connection)

    /**
     * Read row from cenope_oper_esp_hco table, returning
     * a Cenope_Oper_Esp_Hco with read data
     */
    public static CenopeOperEspHco read(Connection _connection, long _idOperEspHco)
         throws SQLException
    {
        // Returns a loaded object, or null when no row has the given key; only the first row of
        // the result is read.
        CenopeOperEspHco refCenopeOperEspHco = new CenopeOperEspHco();
        PreparedStatement ps = null;
        int iIndex = 1;
        // SELECT * is safe here because loadResultSet reads each column by name, so column order
        // in the table does not matter.
        ps = _connection.prepareStatement("SELECT * FROM CENOPE_OPER_ESP_HCO WHERE ID_OPER_ESP_HCO=?");
        ps.setLong(iIndex, _idOperEspHco);iIndex++;
        ResultSet rs = ps.executeQuery();
        // The cursor must be advanced with next before loadResultSet, which reads from the current
        // row.
        if (rs.next())
           refCenopeOperEspHco.loadResultSet(rs);
        else
           refCenopeOperEspHco = null;
        ps.close();
        return refCenopeOperEspHco;
    } // end read(Connection, long)
    /**
     * Loads cenope_oper_esp_hco fields from Result Set (from query to
     * cenope_oper_esp_hco table)
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // Reads from the current row by column name. getLong and getString report NULL as 0 or
        // null, so each wasNull call must come directly after the get for its own column to set
        // the right flag.
        idOperEspHco = _rs.getLong("ID_OPER_ESP_HCO");
        idOperEspHcoNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // A non-null timestamp is fetched twice, so wasNull reflects the second fetch. On NULL it
        // reflects the first, and either way the flag is correct.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null)
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        else
            createDateTs = null;
        createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        else
            updateDateTs = null;
        updateDateTsNull = _rs.wasNull();
        // The lock is read from the row so that a later update or delete carries the version the
        // database currently holds.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idOperEsp = _rs.getLong("ID_OPER_ESP");
        idOperEspNull = _rs.wasNull();
        estado = _rs.getString("ESTADO");
        estadoNull = _rs.wasNull();
        codigo = _rs.getString("CODIGO");
        codigoNull = _rs.wasNull();
        version = _rs.getLong("VERSION");
        versionNull = _rs.wasNull();
        posicion = _rs.getLong("POSICION");
        posicionNull = _rs.wasNull();
        tlfPosicion = _rs.getString("TLF_POSICION");
        tlfPosicionNull = _rs.wasNull();
        ct = _rs.getLong("CT");
        ctNull = _rs.wasNull();
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        usuario = _rs.getString("USUARIO");
        usuarioNull = _rs.wasNull();
        // Dates are copied into a new java.sql.Date from their milliseconds, with whatever time
        // part the driver supplies. As with timestamps, wasNull reflects the last getDate call.
        if (_rs.getDate("FEC_INI_PREVISTA") != null)
            fecIniPrevista = new Date(_rs.getDate("FEC_INI_PREVISTA").getTime());
        else
            fecIniPrevista = null;
        fecIniPrevistaNull = _rs.wasNull();
        if (_rs.getDate("FEC_FIN_PREVISTA") != null)
            fecFinPrevista = new Date(_rs.getDate("FEC_FIN_PREVISTA").getTime());
        else
            fecFinPrevista = null;
        fecFinPrevistaNull = _rs.wasNull();
        if (_rs.getDate("FEC_INI_REAL") != null)
            fecIniReal = new Date(_rs.getDate("FEC_INI_REAL").getTime());
        else
            fecIniReal = null;
        fecIniRealNull = _rs.wasNull();
        if (_rs.getDate("FEC_FIN_REAL") != null)
            fecFinReal = new Date(_rs.getDate("FEC_FIN_REAL").getTime());
        else
            fecFinReal = null;
        fecFinRealNull = _rs.wasNull();
        tipoInfraest = _rs.getString("TIPO_INFRAEST");
        tipoInfraestNull = _rs.wasNull();
        // Clearing the flags makes the object match its row, so an update right after loading
        // issues no statement.
        resetModifiedFlags();
    }// end loadResultSet(ResultSet)

    /**
     * Search cenope_oper_esp_hco table based on condition. The condition
     * is used on where.
     *
     * @param _where condition
     * @param _sort Sort condition
     * @throws SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws SQLException 
    {
        // _where and _sort are appended as raw SQL after WHERE and ORDER BY, and a null or blank
        // argument omits its clause. search(c, "ESTADO='A'", "CODIGO") runs SELECT * FROM
        // CENOPE_OPER_ESP_HCO WHERE ESTADO='A'  ORDER BY CODIGO.
        String query = "SELECT * FROM CENOPE_OPER_ESP_HCO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";

        // A plain Statement is used because the caller's text becomes part of the SQL and there
        // are no parameters to bind.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Holds CenopeOperEspHco elements in result order. When no row matches, an empty Vector is
        // returned, not null.
        Vector myCenopeOperEspHcoes = new Vector();

        while (ls_rs.next())
        {
            CenopeOperEspHco myCenopeOperEspHco = new CenopeOperEspHco();
            myCenopeOperEspHco.loadResultSet(ls_rs);
            myCenopeOperEspHcoes.addElement(myCenopeOperEspHco);
        }
        // Close resources
        ls_rs.close();
        // The result set and statement are closed here once every row has been loaded into
        // objects.
        myStatement.close();
        return myCenopeOperEspHcoes;
    } // end method search(Connection, String, String)

    /**
     * Search cenope_oper_esp_hco table based on condition. The condition
     * is used on where.
     *
     * @param _where condition
     * @param _sort Sort condition
     * @throws SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException
    {
        // Builds the same query as search but returns the rows lazily. The statement stays open
        // until the caller calls close on the iterator.
        String query = "SELECT * FROM CENOPE_OPER_ESP_HCO ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
    
        // The iterator constructor already moves to the first row, so an empty result shows up
        // immediately as hasNext false.
        ISQLIterator itCenopeOperEspHcoes = new SQLIterator(ls_rs);
        return itCenopeOperEspHcoes;
    } // end method searchIterator(Connection, String, String)

    /**
     * Wraps a ResultSet with one-row lookahead and turns each row into a fresh object through
     * loadResultSet.
     */
    protected static class SQLIterator implements ISQLIterator {

        /**
         * Owned by the iterator: close shuts this result set and the statement that produced it.
         */
        ResultSet rs;

        /**
         * True while the cursor sits on a row that next has not yet returned.
         */
        boolean ne;


        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Advancing here lets hasNext answer from the flag without moving the cursor, so it
            // can be called any number of times.
            ne = rs.next();
        }


        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances. With two rows: the constructor sets ne true, the
         * first next returns row 1, the second returns row 2 and sets ne false, and a third call
         * throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeOperEspHco myCenopeOperEspHco = new CenopeOperEspHco();
                myCenopeOperEspHco.loadResultSet(rs);
                ne = rs.next();
                return myCenopeOperEspHco;
            }

            throw new NoSuchElementException();
        }

        public void close() throws SQLException {
            // The statement is fetched before the result set is closed, because JDBC methods on a
            // closed ResultSet throw SQLException.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

    /**
     * Counts using criteria on CENOPE_OPER_ESP_HCO table
     *
     * @return The rows.
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException
    {
        // COUNT(*) yields exactly one row even when nothing matches, so the unchecked next and
        // getLong return 0 in that case. _where is inserted as raw SQL.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_OPER_ESP_HCO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        // Close resources
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Sums the given column using criteria on CENOPE_OPER_ESP_HCO table
     *
     * @return The sum.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        // SUM over no matching rows is SQL NULL, which getDouble reports as 0. Sums of long
        // columns are returned as double. _columnName is inserted as given and, being private, is
        // supplied only by the sumXxx methods.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_OPER_ESP_HCO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        // Close resources
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Executes the specified function using criteria on CENOPE_OPER_ESP_HCO table
     *
     * @return The function result.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
        throws SQLException
    {
        // With MAX and ID_OPER_ESP the query reads SELECT MAX(ID_OPER_ESP) AS CALCULATION FROM
        // CENOPE_OPER_ESP_HCO, followed by the optional WHERE clause.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_OPER_ESP_HCO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // getObject returns null when the aggregate is SQL NULL, as MAX over no matching rows is,
        // and that null is returned unchanged.
        if (ls_rs.next())
        {            
            obj_result = ls_rs.getObject("CALCULATION");
            // Converts numeric results to Double and timestamps to java.sql.Date keeping their
            // milliseconds. Any other type is returned as the driver produced it.
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        // Close resources
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Executes the specified function using criteria on CENOPE_OPER_ESP_HCO table
     *
     * @return The function result.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        // The column name comes from the caller and is inserted into the SQL as given, so it must
        // name a column of this table.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Executes the specified function using criteria on CENOPE_OPER_ESP_HCO table
     *
     * @return The function result.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        // Same contract as maxByCriteria, using MIN.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Assign a new id
     */
    public void newId(Connection _connection) throws SQLException {
        // Takes the next value of the sequence named CENOPE_SEQ_OPER_ESP_HCO from the default
        // generator, passing this class name, and stores it through setIdOperEspHco. That marks
        // the key as modified, so the next insert includes it; without newId or setIdOperEspHco,
        // insert leaves the key column out.
        setIdOperEspHco(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_OPER_ESP_HCO", getClass().getName(), _connection));
    }

    /**
     * Assign a new id
     */
    public void newId() throws SQLException {
        // Borrows a connection from the Pool singleton for the sequence call and gives it back in
        // finally, even when newId(Connection) throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            // The null check skips freeConnection when getConnection threw before conn was
            // assigned.
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

}
