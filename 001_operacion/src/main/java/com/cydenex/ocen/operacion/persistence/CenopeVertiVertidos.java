/*
 * Maps one row of table CENOPE_VERTI_VERTIDOS onto an object and runs the SQL that reads, inserts,
 * updates, deletes and aggregates such rows. Every column has a value field, a Null flag that says
 * whether the column holds SQL NULL, and a Modified flag that says whether the column must be
 * written. Setters raise the Modified flag, and insert() and update() build their statements from
 * the raised flags only; loadResultSet() and successful writes lower the flags again.
 * OPTIMIST_LOCK acts as a version counter: inserts write 1, and update() and delete() only touch
 * the row whose counter still equals the one held here, so an object should be read or inserted
 * before it is updated or deleted. The static search and aggregate methods insert caller-supplied
 * WHERE and ORDER BY text into the query unchanged.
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
import java.sql.SQLException;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeVertiVertidos {
    /**
     * Fixed statement for insertAll(). Its 19 placeholders are bound in exactly this column order,
     * which puts OPTIMIST_LOCK last even though the optimistLock field is declared before
     * codVertido. Reordering either this list or the bindings in insertAll() shifts values into
     * the wrong columns.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_VERTI_VERTIDOS(ID_VERTIDO,COD_ELEMENTO_AFECTADO,COD_NODO_CENTRAL,FEC_HOR_INI,FEC_HOR_FIN,COD_CAUSA,COD_UNIDAD,COD_ESTADO,COD_FUNCION,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,COD_VERTIDO,ID_DERIVACION,COD_ELE_PARTE_CENTRAL,ID_CAUSA,ENERGIA_PERDIDA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Used by delete(): the row is removed only when both the key and the version counter still
     * match the values held in this object.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read() to fetch the row by its key; all columns are selected so that loadResultSet()
     * finds each name it asks for.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO=?";
    /**
     * Key of the row. update() and delete() put its current value in their WHERE clauses, and
     * newId() fills it from a sequence.
     */
    private long idVertido;
    /**
     * Every Null flag starts true and every Modified flag starts false, so a freshly built object
     * stands for a row with all columns NULL and nothing pending to write.
     */
    private boolean idVertidoNull = true;
    /**
     * Raised by the setters and by setModifiedFlags(); insert() and update() include the column
     * only while this flag is true.
     */
    private boolean idVertidoModified = false;
    private String codElementoAfectado;
    private boolean codElementoAfectadoNull = true;
    private boolean codElementoAfectadoModified = false;
    private String codNodoCentral;
    private boolean codNodoCentralNull = true;
    private boolean codNodoCentralModified = false;
    /**
     * Holds a java.sql.Date. insert, insertAll and update send it as a Timestamp built from its
     * milliseconds, so any time part it holds reaches the database.
     */
    private Date fecHorIni;
    private boolean fecHorIniNull = true;
    private boolean fecHorIniModified = false;
    private Date fecHorFin;
    private boolean fecHorFinNull = true;
    private boolean fecHorFinModified = false;
    private String codCausa;
    private boolean codCausaNull = true;
    private boolean codCausaModified = false;
    private String codUnidad;
    private boolean codUnidadNull = true;
    private boolean codUnidadModified = false;
    private String codEstado;
    private boolean codEstadoNull = true;
    private boolean codEstadoModified = false;
    private String codFuncion;
    private boolean codFuncionNull = true;
    private boolean codFuncionModified = false;
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    /**
     * Version counter compared in the WHERE clauses of update() and delete(). insert() sets it to
     * 1 and update() advances it within the range 1 to 99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String codVertido;
    private boolean codVertidoNull = true;
    private boolean codVertidoModified = false;
    private String idDerivacion;
    private boolean idDerivacionNull = true;
    private boolean idDerivacionModified = false;
    private String codEleParteCentral;
    private boolean codEleParteCentralNull = true;
    private boolean codEleParteCentralModified = false;
    private String idCausa;
    private boolean idCausaNull = true;
    private boolean idCausaModified = false;
    /**
     * Primitive double, so a NULL column is represented by 0 plus a raised energiaPerdidaNull flag
     * rather than by a null reference.
     */
    private double energiaPerdida;
    private boolean energiaPerdidaNull = true;
    private boolean energiaPerdidaModified = false;

    /**
     * Leaves every column null and unmodified; use the setters or loadResultSet() to give the
     * object content.
     */
    public CenopeVertiVertidos() {
    }

    /**
     * For a NULL column this returns 0, the same as a stored 0; call isNullIdVertido() to tell the
     * two apart.
     */
    public long getIdVertido() {
        return idVertido;
    }

    /**
     * Marks the key as written and non-null, so insert() includes ID_VERTIDO and update() puts it
     * in the SET list.
     */
    public void setIdVertido(long _idVertido) {
        this.idVertido = _idVertido;
        idVertidoModified = true;
        idVertidoNull = false;
    }

    /**
     * Stores 0 only as a placeholder; insert and update bind SQL NULL for this column because the
     * Null flag is true.
     */
    public void setNullIdVertido() {
        this.idVertido = (long) 0;
        idVertidoModified = true;
        idVertidoNull = true;
    }

    /**
     * Sums ID_VERTIDO over the rows matched by _where through sumByCriteria(); the where text goes
     * into the SQL unchanged.
     */
    public static double sumIdVertido(Connection _connection, java.lang.String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_VERTIDO");
    }

    /**
     * Reflects the last setter call or the loaded row, not the numeric value, so it is the only
     * way to tell NULL from a stored 0.
     */
    public boolean isNullIdVertido() {
        return (idVertidoNull);
    }

    /**
     * Returns "" both when the field is null and when it holds the four-letter text "null", so ""
     * from this getter does not mean the column is NULL; isNullCodElementoAfectado() gives the
     * real NULL state. For example, a row whose column literally contains "null" reads back as "",
     * and copy() then carries "" into the new object.
     */
    public java.lang.String getCodElementoAfectado() {
        if (codElementoAfectado == null) {
            return "";
        }
        if (codElementoAfectado.equals("null")) {
            return "";
        }
        return codElementoAfectado;
    }

    /**
     * The Null flag follows the argument, so passing null has the same effect as
     * setNullCodElementoAfectado(). The value is stored exactly as given, including "" or "null".
     */
    public void setCodElementoAfectado(java.lang.String _codElementoAfectado) {
        this.codElementoAfectado = _codElementoAfectado;
        codElementoAfectadoModified = true;
        codElementoAfectadoNull = (codElementoAfectado == null);
    }

    /**
     * Clears the value but still marks it modified, so the next insert or update writes NULL into
     * COD_ELEMENTO_AFECTADO.
     */
    public void setNullCodElementoAfectado() {
        this.codElementoAfectado = null;
        codElementoAfectadoModified = true;
        codElementoAfectadoNull = true;
    }

    public boolean isNullCodElementoAfectado() {
        return (codElementoAfectadoNull);
    }

    /**
     * Same rule as getCodElementoAfectado(): null and the text "null" both come back as "".
     */
    public java.lang.String getCodNodoCentral() {
        if (codNodoCentral == null) {
            return "";
        }
        if (codNodoCentral.equals("null")) {
            return "";
        }
        return codNodoCentral;
    }

    public void setCodNodoCentral(java.lang.String _codNodoCentral) {
        this.codNodoCentral = _codNodoCentral;
        codNodoCentralModified = true;
        codNodoCentralNull = (codNodoCentral == null);
    }

    public void setNullCodNodoCentral() {
        this.codNodoCentral = null;
        codNodoCentralModified = true;
        codNodoCentralNull = true;
    }

    public boolean isNullCodNodoCentral() {
        return (codNodoCentralNull);
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference changes
     * what a later insert or update sends.
     */
    public Date getFecHorIni() {
        return fecHorIni;
    }

    /**
     * The argument passes through SQLLanguageHelper.simpleDateWithoutTime() first, and the Null
     * flag is computed from the helper's result rather than from the argument.
     */
    public void setFecHorIni(Date _fecHorIni) {
        this.fecHorIni = SQLLanguageHelper.simpleDateWithoutTime(_fecHorIni);
        fecHorIniModified = true;
        fecHorIniNull = (fecHorIni == null);
    }

    // Stores the value with its time part, unlike setFecHorIni().
    public void setFecHorIniExtended(Date _fecHorIni) {
        // The reference is kept as given, so the caller and this object share the same Date;
        // copy() uses this setter so that time parts survive.
        this.fecHorIni = _fecHorIni;
        fecHorIniModified = true;
        fecHorIniNull = (fecHorIni == null);
    }

    public void setNullFecHorIni() {
        this.fecHorIni = null;
        fecHorIniModified = true;
        fecHorIniNull = true;
    }

    public boolean isNullFecHorIni() {
        return (fecHorIniNull);
    }

    public Date getFecHorFin() {
        return fecHorFin;
    }

    /**
     * Same path as setFecHorIni(). Use setFecHorFinExtended() when FEC_HOR_FIN must keep its time,
     * because insert and update send whatever this field holds as a Timestamp.
     */
    public void setFecHorFin(Date _fecHorFin) {
        this.fecHorFin = SQLLanguageHelper.simpleDateWithoutTime(_fecHorFin);
        fecHorFinModified = true;
        fecHorFinNull = (fecHorFin == null);
    }

    // Stores the value with its time part, unlike setFecHorFin().
    public void setFecHorFinExtended(Date _fecHorFin) {
        this.fecHorFin = _fecHorFin;
        fecHorFinModified = true;
        fecHorFinNull = (fecHorFin == null);
    }

    public void setNullFecHorFin() {
        this.fecHorFin = null;
        fecHorFinModified = true;
        fecHorFinNull = true;
    }

    public boolean isNullFecHorFin() {
        return (fecHorFinNull);
    }

    public java.lang.String getCodCausa() {
        if (codCausa == null) {
            return "";
        }
        if (codCausa.equals("null")) {
            return "";
        }
        return codCausa;
    }

    /**
     * COD_CAUSA and ID_CAUSA are separate columns with separate flags; setting one does not touch
     * the other.
     */
    public void setCodCausa(java.lang.String _codCausa) {
        this.codCausa = _codCausa;
        codCausaModified = true;
        codCausaNull = (codCausa == null);
    }

    public void setNullCodCausa() {
        this.codCausa = null;
        codCausaModified = true;
        codCausaNull = true;
    }

    public boolean isNullCodCausa() {
        return (codCausaNull);
    }

    public java.lang.String getCodUnidad() {
        if (codUnidad == null) {
            return "";
        }
        if (codUnidad.equals("null")) {
            return "";
        }
        return codUnidad;
    }

    public void setCodUnidad(java.lang.String _codUnidad) {
        this.codUnidad = _codUnidad;
        codUnidadModified = true;
        codUnidadNull = (codUnidad == null);
    }

    public void setNullCodUnidad() {
        this.codUnidad = null;
        codUnidadModified = true;
        codUnidadNull = true;
    }

    public boolean isNullCodUnidad() {
        return (codUnidadNull);
    }

    public java.lang.String getCodEstado() {
        if (codEstado == null) {
            return "";
        }
        if (codEstado.equals("null")) {
            return "";
        }
        return codEstado;
    }

    public void setCodEstado(java.lang.String _codEstado) {
        this.codEstado = _codEstado;
        codEstadoModified = true;
        codEstadoNull = (codEstado == null);
    }

    public void setNullCodEstado() {
        this.codEstado = null;
        codEstadoModified = true;
        codEstadoNull = true;
    }

    public boolean isNullCodEstado() {
        return (codEstadoNull);
    }

    public java.lang.String getCodFuncion() {
        if (codFuncion == null) {
            return "";
        }
        if (codFuncion.equals("null")) {
            return "";
        }
        return codFuncion;
    }

    public void setCodFuncion(java.lang.String _codFuncion) {
        this.codFuncion = _codFuncion;
        codFuncionModified = true;
        codFuncionNull = (codFuncion == null);
    }

    public void setNullCodFuncion() {
        this.codFuncion = null;
        codFuncionModified = true;
        codFuncionNull = true;
    }

    public boolean isNullCodFuncion() {
        return (codFuncionNull);
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * CREATE_DATE is written only when set here or through the Extended variant; nothing in this
     * class fills it on insert.
     */
    public void setCreateDate(Date _createDate) {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    // Stores the value with its time part, unlike setCreateDate().
    public void setCreateDateExtended(Date _createDate) {
        this.createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    public void setNullCreateDate() {
        this.createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return (createDateNull);
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * update() does not refresh UPDATE_DATE, UPDATE_PROGRAM or UPDATE_USER itself. Callers must
     * set them before each write if those columns are to change.
     */
    public void setUpdateDate(Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    // Stores the value with its time part, unlike setUpdateDate().
    public void setUpdateDateExtended(Date _updateDate) {
        this.updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    public void setNullUpdateDate() {
        this.updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return (updateDateNull);
    }

    public java.lang.String getUpdateProgram() {
        if (updateProgram == null) {
            return "";
        }
        if (updateProgram.equals("null")) {
            return "";
        }
        return updateProgram;
    }

    public void setUpdateProgram(java.lang.String _updateProgram) {
        this.updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return (updateProgramNull);
    }

    public java.lang.String getUpdateUser() {
        if (updateUser == null) {
            return "";
        }
        if (updateUser.equals("null")) {
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(java.lang.String _updateUser) {
        this.updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return (updateUserNull);
    }

    /**
     * This is the value compared by update() and delete(). After a successful update() it holds
     * the new counter, so the next write can follow without re-reading the row.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * insert(), insertAll() and update() call this themselves. Setting it by hand changes which
     * row version the next update() or delete() will match.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Leaves 0 in the field. update() and delete() still bind that 0 in their WHERE clause,
     * because they read the field and not the Null flag.
     */
    public void setNullOptimistLock() {
        this.optimistLock = (long) 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sums the version counters of the matched rows through sumByCriteria(), like the other sum
     * methods.
     */
    public static double sumOptimistLock(Connection _connection, java.lang.String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return (optimistLockNull);
    }

    public java.lang.String getCodVertido() {
        if (codVertido == null) {
            return "";
        }
        if (codVertido.equals("null")) {
            return "";
        }
        return codVertido;
    }

    public void setCodVertido(java.lang.String _codVertido) {
        this.codVertido = _codVertido;
        codVertidoModified = true;
        codVertidoNull = (codVertido == null);
    }

    public void setNullCodVertido() {
        this.codVertido = null;
        codVertidoModified = true;
        codVertidoNull = true;
    }

    public boolean isNullCodVertido() {
        return (codVertidoNull);
    }

    /**
     * ID_DERIVACION is handled as a String, bound with setString or as a VARCHAR NULL, unlike the
     * numeric ID_VERTIDO.
     */
    public java.lang.String getIdDerivacion() {
        if (idDerivacion == null) {
            return "";
        }
        if (idDerivacion.equals("null")) {
            return "";
        }
        return idDerivacion;
    }

    public void setIdDerivacion(java.lang.String _idDerivacion) {
        this.idDerivacion = _idDerivacion;
        idDerivacionModified = true;
        idDerivacionNull = (idDerivacion == null);
    }

    public void setNullIdDerivacion() {
        this.idDerivacion = null;
        idDerivacionModified = true;
        idDerivacionNull = true;
    }

    public boolean isNullIdDerivacion() {
        return (idDerivacionNull);
    }

    public java.lang.String getCodEleParteCentral() {
        if (codEleParteCentral == null) {
            return "";
        }
        if (codEleParteCentral.equals("null")) {
            return "";
        }
        return codEleParteCentral;
    }

    public void setCodEleParteCentral(java.lang.String _codEleParteCentral) {
        this.codEleParteCentral = _codEleParteCentral;
        codEleParteCentralModified = true;
        codEleParteCentralNull = (codEleParteCentral == null);
    }

    public void setNullCodEleParteCentral() {
        this.codEleParteCentral = null;
        codEleParteCentralModified = true;
        codEleParteCentralNull = true;
    }

    public boolean isNullCodEleParteCentral() {
        return (codEleParteCentralNull);
    }

    public java.lang.String getIdCausa() {
        if (idCausa == null) {
            return "";
        }
        if (idCausa.equals("null")) {
            return "";
        }
        return idCausa;
    }

    public void setIdCausa(java.lang.String _idCausa) {
        this.idCausa = _idCausa;
        idCausaModified = true;
        idCausaNull = (idCausa == null);
    }

    public void setNullIdCausa() {
        this.idCausa = null;
        idCausaModified = true;
        idCausaNull = true;
    }

    public boolean isNullIdCausa() {
        return (idCausaNull);
    }

    /**
     * Returns 0 for a NULL column; isNullEnergiaPerdida() separates that case from a stored 0.
     */
    public double getEnergiaPerdida() {
        return energiaPerdida;
    }

    public void setEnergiaPerdida(double _energiaPerdida) {
        this.energiaPerdida = _energiaPerdida;
        energiaPerdidaModified = true;
        energiaPerdidaNull = false;
    }

    public void setNullEnergiaPerdida() {
        this.energiaPerdida = (double) 0;
        energiaPerdidaModified = true;
        energiaPerdidaNull = true;
    }

    /**
     * Sums ENERGIA_PERDIDA over the rows matched by _where. With no matching rows the result is 0,
     * as explained at sumByCriteria().
     */
    public static double sumEnergiaPerdida(Connection _connection, java.lang.String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_PERDIDA");
    }

    public boolean isNullEnergiaPerdida() {
        return (energiaPerdidaNull);
    }

    /**
     * Builds a new object by replaying each column through the public setters, so every column of
     * the copy is marked modified whatever the source's flags were, and an insert() of the copy
     * writes every column. String columns go through their getters, so a stored text "null"
     * becomes "". Dates use the Extended setters so their time part is kept, which leaves the copy
     * sharing the same Date instances as the source.
     */
    public CenopeVertiVertidos copy() {
        CenopeVertiVertidos newObj = new CenopeVertiVertidos();
        // Null columns are copied through the setNull methods so that the copy keeps the NULL
        // state, which the getters alone could not convey.
        if (idVertidoNull) {
            newObj.setNullIdVertido();
        } else {
            newObj.setIdVertido(getIdVertido());
        }
        if (codElementoAfectadoNull) {
            newObj.setNullCodElementoAfectado();
        } else {
            newObj.setCodElementoAfectado(getCodElementoAfectado());
        }
        if (codNodoCentralNull) {
            newObj.setNullCodNodoCentral();
        } else {
            newObj.setCodNodoCentral(getCodNodoCentral());
        }
        if (fecHorIniNull) {
            newObj.setNullFecHorIni();
        } else {
            // The Extended setter keeps the time part, whereas setFecHorIni() would pass the value
            // through simpleDateWithoutTime().
            newObj.setFecHorIniExtended(getFecHorIni());
        }
        if (fecHorFinNull) {
            newObj.setNullFecHorFin();
        } else {
            newObj.setFecHorFinExtended(getFecHorFin());
        }
        if (codCausaNull) {
            newObj.setNullCodCausa();
        } else {
            newObj.setCodCausa(getCodCausa());
        }
        if (codUnidadNull) {
            newObj.setNullCodUnidad();
        } else {
            newObj.setCodUnidad(getCodUnidad());
        }
        if (codEstadoNull) {
            newObj.setNullCodEstado();
        } else {
            newObj.setCodEstado(getCodEstado());
        }
        if (codFuncionNull) {
            newObj.setNullCodFuncion();
        } else {
            newObj.setCodFuncion(getCodFuncion());
        }
        if (createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(getCreateDate());
        }
        if (updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(getUpdateDate());
        }
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(getUpdateUser());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            // The version counter is copied too, so update() or delete() on the copy target the
            // same row version as the source.
            newObj.setOptimistLock(getOptimistLock());
        }
        if (codVertidoNull) {
            newObj.setNullCodVertido();
        } else {
            newObj.setCodVertido(getCodVertido());
        }
        if (idDerivacionNull) {
            newObj.setNullIdDerivacion();
        } else {
            newObj.setIdDerivacion(getIdDerivacion());
        }
        if (codEleParteCentralNull) {
            newObj.setNullCodEleParteCentral();
        } else {
            newObj.setCodEleParteCentral(getCodEleParteCentral());
        }
        if (idCausaNull) {
            newObj.setNullIdCausa();
        } else {
            newObj.setIdCausa(getIdCausa());
        }
        if (energiaPerdidaNull) {
            newObj.setNullEnergiaPerdida();
        } else {
            newObj.setEnergiaPerdida(getEnergiaPerdida());
        }
        return newObj;
    }

    /**
     * Called after a successful insert(), insertAll() or update() and at the end of
     * loadResultSet(), so only setter calls made afterwards count as pending changes.
     */
    protected void resetModifiedFlags() {
        idVertidoModified = false;
        codElementoAfectadoModified = false;
        codNodoCentralModified = false;
        fecHorIniModified = false;
        fecHorFinModified = false;
        codCausaModified = false;
        codUnidadModified = false;
        codEstadoModified = false;
        codFuncionModified = false;
        createDateModified = false;
        updateDateModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        optimistLockModified = false;
        codVertidoModified = false;
        idDerivacionModified = false;
        codEleParteCentralModified = false;
        idCausaModified = false;
        energiaPerdidaModified = false;
    }

    /**
     * Called after delete() so that a later insert() of the same object writes every column,
     * including those never set, which are then written as NULL.
     */
    protected void setModifiedFlags() {
        idVertidoModified = true;
        codElementoAfectadoModified = true;
        codNodoCentralModified = true;
        fecHorIniModified = true;
        fecHorFinModified = true;
        codCausaModified = true;
        codUnidadModified = true;
        codEstadoModified = true;
        codFuncionModified = true;
        createDateModified = true;
        updateDateModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        optimistLockModified = true;
        codVertidoModified = true;
        idDerivacionModified = true;
        codEleParteCentralModified = true;
        idCausaModified = true;
        energiaPerdidaModified = true;
    }

    /**
     * Builds the column and placeholder lists from the Modified flags, then binds values in the
     * same order, always ending with OPTIMIST_LOCK = 1. For example, after only setIdVertido() and
     * setCodCausa() the statement is INSERT INTO CENOPE_VERTI_VERTIDOS(
     * "ID_VERTIDO","COD_CAUSA","OPTIMIST_LOCK") VALUES ( ?,?,?) with three parameters. Columns
     * that are not modified are left out of the statement entirely.
     */
    public boolean insert(java.sql.Connection _connection) throws SQLException {
        // These capacities are only starting sizes; the buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(294);
        StringBuffer strValues = new StringBuffer(57);
        // Separator for the next item: a space before the first column and a comma after that.
        // This avoids a leading comma without a separate first-item check.
        char cFirstTime = ' ';
        if (idVertidoModified) {
            strColumns.append(cFirstTime).append('"').append("ID_VERTIDO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codElementoAfectadoModified) {
            // Column names are wrapped in double quotes here, making them quoted SQL identifiers;
            // update() writes them unquoted.
            strColumns.append(cFirstTime).append('"').append("COD_ELEMENTO_AFECTADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codNodoCentralModified) {
            strColumns.append(cFirstTime).append('"').append("COD_NODO_CENTRAL").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fecHorIniModified) {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_INI").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fecHorFinModified) {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_FIN").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codCausaModified) {
            strColumns.append(cFirstTime).append('"').append("COD_CAUSA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codUnidadModified) {
            strColumns.append(cFirstTime).append('"').append("COD_UNIDAD").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codEstadoModified) {
            strColumns.append(cFirstTime).append('"').append("COD_ESTADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codFuncionModified) {
            strColumns.append(cFirstTime).append('"').append("COD_FUNCION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (createDateModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateDateModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codVertidoModified) {
            strColumns.append(cFirstTime).append('"').append("COD_VERTIDO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idDerivacionModified) {
            strColumns.append(cFirstTime).append('"').append("ID_DERIVACION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codEleParteCentralModified) {
            strColumns.append(cFirstTime).append('"').append("COD_ELE_PARTE_CENTRAL").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idCausaModified) {
            strColumns.append(cFirstTime).append('"').append("ID_CAUSA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (energiaPerdidaModified) {
            strColumns.append(cFirstTime).append('"').append("ENERGIA_PERDIDA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // Appended unconditionally, whatever the optimistLock Modified flag says, so even an
        // object with no modified column inserts a row holding only the version counter.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        // 45 is the length of the fixed text: 34 characters for "INSERT INTO
        // CENOPE_VERTI_VERTIDOS(", 10 for ") VALUES (" and 1 for the closing parenthesis.
        StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_VERTI_VERTIDOS(");
        strSentence.append(strColumns).append(") VALUES (");
        strSentence.append(strValues).append(")");
        PreparedStatement ps = null;
        // JDBC parameter positions start at 1, and each bound column advances this counter by one.
        // The bindings below must therefore follow the exact order and conditions used to build
        // the column list.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Each outer if has no braces, so the inner if/else is its single statement; a column
            // is bound only when it was added to the column list above.
            if (idVertidoModified)
                if (idVertidoNull) {
                    // NULLs are bound with a type code for each kind of column: NUMERIC for the
                    // key, VARCHAR for text, DATE for dates and DOUBLE for ENERGIA_PERDIDA.
                    ps.setNull(iIndex++, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex++, idVertido);
                }
            if (codElementoAfectadoModified)
                if (codElementoAfectadoNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, codElementoAfectado);
                }
            if (codNodoCentralModified)
                if (codNodoCentralNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, codNodoCentral);
                }
            if (fecHorIniModified)
                if (fecHorIniNull) {
                    ps.setNull(iIndex++, java.sql.Types.DATE);
                } else {
                    // Dates go out as a Timestamp built from the millisecond value, keeping any
                    // time part the field holds, whereas a NULL for the same column is typed as
                    // DATE.
                    ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorIni.getTime()));
                }
            if (fecHorFinModified)
                if (fecHorFinNull) {
                    ps.setNull(iIndex++, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorFin.getTime()));
                }
            if (codCausaModified)
                if (codCausaNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, codCausa);
                }
            if (codUnidadModified)
                if (codUnidadNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, codUnidad);
                }
            if (codEstadoModified)
                if (codEstadoNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, codEstado);
                }
            if (codFuncionModified)
                if (codFuncionNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, codFuncion);
                }
            if (createDateModified)
                if (createDateNull) {
                    ps.setNull(iIndex++, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex++, new java.sql.Timestamp(createDate.getTime()));
                }
            if (updateDateModified)
                if (updateDateNull) {
                    ps.setNull(iIndex++, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex++, new java.sql.Timestamp(updateDate.getTime()));
                }
            if (updateProgramModified)
                if (updateProgramNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, updateProgram);
                }
            if (updateUserModified)
                if (updateUserNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, updateUser);
                }
            if (codVertidoModified)
                if (codVertidoNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, codVertido);
                }
            if (idDerivacionModified)
                if (idDerivacionNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, idDerivacion);
                }
            if (codEleParteCentralModified)
                if (codEleParteCentralNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, codEleParteCentral);
                }
            if (idCausaModified)
                if (idCausaNull) {
                    ps.setNull(iIndex++, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, idCausa);
                }
            if (energiaPerdidaModified)
                if (energiaPerdidaNull) {
                    ps.setNull(iIndex++, java.sql.Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex++, energiaPerdida);
                }
            // Binds the last placeholder, OPTIMIST_LOCK, so a new row always starts at version 1.
            ps.setLong(iIndex++, 1);
            // The field is set to 1 before the statement runs, so it already holds 1 if
            // executeUpdate() throws.
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            // The statement is closed whether or not the insert succeeded; the connection stays
            // open and remains the caller's to manage.
            if (ps != null)
                ps.close();
        }
        // Flags are lowered only after success. If an exception escaped above, they stay raised
        // and a second insert() sends the same columns.
        resetModifiedFlags();
        // Returns true on every path that does not throw; failures arrive only as SQLException.
        return true;
    }

    /**
     * Writes all 19 columns with SQL_INSERT_ALL, ignoring the Modified flags, so any column never
     * set is written as NULL. For instance, on a new object where only setIdVertido(5) was called,
     * insertAll() stores 5, NULL in the other 17 data columns and 1 in OPTIMIST_LOCK, while
     * insert() would list only ID_VERTIDO and OPTIMIST_LOCK.
     */
    public boolean insertAll(java.sql.Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Bindings follow the column order of SQL_INSERT_ALL exactly; a change to one needs
            // the same change in the other.
            if (idVertidoNull) {
                ps.setNull(iIndex++, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex++, idVertido);
            }
            if (codElementoAfectadoNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, codElementoAfectado);
            }
            if (codNodoCentralNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, codNodoCentral);
            }
            if (fecHorIniNull) {
                ps.setNull(iIndex++, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorIni.getTime()));
            }
            if (fecHorFinNull) {
                ps.setNull(iIndex++, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorFin.getTime()));
            }
            if (codCausaNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, codCausa);
            }
            if (codUnidadNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, codUnidad);
            }
            if (codEstadoNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, codEstado);
            }
            if (codFuncionNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, codFuncion);
            }
            if (createDateNull) {
                ps.setNull(iIndex++, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex++, new java.sql.Timestamp(createDate.getTime()));
            }
            if (updateDateNull) {
                ps.setNull(iIndex++, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex++, new java.sql.Timestamp(updateDate.getTime()));
            }
            if (updateProgramNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, updateProgram);
            }
            if (updateUserNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, updateUser);
            }
            if (codVertidoNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, codVertido);
            }
            if (idDerivacionNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, idDerivacion);
            }
            if (codEleParteCentralNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, codEleParteCentral);
            }
            if (idCausaNull) {
                ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex++, idCausa);
            }
            if (energiaPerdidaNull) {
                ps.setNull(iIndex++, java.sql.Types.DOUBLE);
            } else {
                ps.setDouble(iIndex++, energiaPerdida);
            }
            // Position 19 is the OPTIMIST_LOCK placeholder, which SQL_INSERT_ALL lists last.
            ps.setLong(iIndex++, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Builds a SET list from the modified columns plus OPTIMIST_LOCK and targets the row whose
     * ID_VERTIDO and OPTIMIST_LOCK equal the current field values. When no data column is
     * modified, nothing is sent, the counter stays unchanged and the method still returns true. If
     * the row is missing or was changed since it was read, the method throws
     * GcgcCorruptedRegisterException.
     */
    public boolean update(java.sql.Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(332);
        char cFirstTime = ' ';
        // Counts only data columns. OPTIMIST_LOCK is always appended below, so it cannot trigger
        // an update on its own.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        // If the key itself was changed with setIdVertido(), the WHERE clause binds the new value
        // as well, since both come from the same field.
        if (idVertidoModified) {
            strSet.append(cFirstTime).append("ID_VERTIDO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codElementoAfectadoModified) {
            strSet.append(cFirstTime).append("COD_ELEMENTO_AFECTADO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codNodoCentralModified) {
            strSet.append(cFirstTime).append("COD_NODO_CENTRAL").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorIniModified) {
            strSet.append(cFirstTime).append("FEC_HOR_INI").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorFinModified) {
            strSet.append(cFirstTime).append("FEC_HOR_FIN").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codCausaModified) {
            strSet.append(cFirstTime).append("COD_CAUSA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUnidadModified) {
            strSet.append(cFirstTime).append("COD_UNIDAD").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codEstadoModified) {
            strSet.append(cFirstTime).append("COD_ESTADO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codFuncionModified) {
            strSet.append(cFirstTime).append("COD_FUNCION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateModified) {
            strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateModified) {
            strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codVertidoModified) {
            strSet.append(cFirstTime).append("COD_VERTIDO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDerivacionModified) {
            strSet.append(cFirstTime).append("ID_DERIVACION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codEleParteCentralModified) {
            strSet.append(cFirstTime).append("COD_ELE_PARTE_CENTRAL").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idCausaModified) {
            strSet.append(cFirstTime).append("ID_CAUSA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaPerdidaModified) {
            strSet.append(cFirstTime).append("ENERGIA_PERDIDA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The version column is appended even when nothing else changed, but the statement is only
        // used when hasColumnToUpdate is true.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate) {
            // 72 is the length of the fixed text: 33 characters for "UPDATE CENOPE_VERTI_VERTIDOS
            // SET " and 39 for the WHERE clause.
            StringBuffer strSentence = new StringBuffer(72 + strSet.length());
            strSentence.append("UPDATE CENOPE_VERTI_VERTIDOS SET ").append(strSet);
            strSentence.append(" WHERE ID_VERTIDO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Bindings follow the same order as the SET list above. The three parameters after
                // the data columns are the new counter, the key and the old counter.
                if (idVertidoModified)
                    if (idVertidoNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex++, idVertido);
                    }
                if (codElementoAfectadoModified)
                    if (codElementoAfectadoNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, codElementoAfectado);
                    }
                if (codNodoCentralModified)
                    if (codNodoCentralNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, codNodoCentral);
                    }
                if (fecHorIniModified)
                    if (fecHorIniNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorIni.getTime()));
                    }
                if (fecHorFinModified)
                    if (fecHorFinNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorFin.getTime()));
                    }
                if (codCausaModified)
                    if (codCausaNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, codCausa);
                    }
                if (codUnidadModified)
                    if (codUnidadNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, codUnidad);
                    }
                if (codEstadoModified)
                    if (codEstadoNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, codEstado);
                    }
                if (codFuncionModified)
                    if (codFuncionNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, codFuncion);
                    }
                if (createDateModified)
                    if (createDateNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(createDate.getTime()));
                    }
                if (updateDateModified)
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(updateDate.getTime()));
                    }
                if (updateProgramModified)
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, updateProgram);
                    }
                if (updateUserModified)
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, updateUser);
                    }
                if (codVertidoModified)
                    if (codVertidoNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, codVertido);
                    }
                if (idDerivacionModified)
                    if (idDerivacionNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, idDerivacion);
                    }
                if (codEleParteCentralModified)
                    if (codEleParteCentralNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, codEleParteCentral);
                    }
                if (idCausaModified)
                    if (idCausaNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, idCausa);
                    }
                if (energiaPerdidaModified)
                    if (energiaPerdidaNull) {
                        psUpdate.setNull(iIndex++, java.sql.Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex++, energiaPerdida);
                    }
                // The counter cycles through 1 to 99: a held value of 5 becomes 6, 98 becomes 99,
                // and 99 wraps to 1. Any value below 99 is simply incremented, including the 0
                // that stands for a NULL counter.
                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                // The new counter goes to the SET list, then the key and the old counter go to the
                // WHERE clause, matching the order of the text built above.
                psUpdate.setLong(iIndex++, lNextOptimistLock);
                psUpdate.setLong(iIndex++, idVertido);
                psUpdate.setLong(iIndex++, optimistLock);
                // Zero rows means no row with this key still carries the held counter: either the
                // row was deleted, or another writer advanced its counter after this object read
                // it.
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_VERTIDOS");
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }
            // The in-memory counter moves only after the row was updated, so a failed attempt
            // leaves it matching the database row as last read.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        // This line is also reached when nothing was modified and no SQL ran.
        return true;
    }

    /**
     * Removes the row that matches both the key and the held counter; zero rows raises
     * GcgcCorruptedRegisterException with the same message text update() uses. The object keeps
     * its values afterwards, and all its columns are marked modified so it can be inserted again
     * as a whole.
     */
    public boolean delete(java.sql.Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            // The fields are bound directly, so a NULL key or counter is sent as 0, not as NULL.
            ps.setLong(iIndex++, idVertido);
            ps.setLong(iIndex++, optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_VERTIDOS");
        } finally {
            if (ps != null)
                ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object when a row with this key exists and null when none does; only the
     * first row of the result is used.
     */
    public static CenopeVertiVertidos read(java.sql.Connection _connection, long _idVertido) throws SQLException {
        CenopeVertiVertidos refCenopeVertiVertidos = new CenopeVertiVertidos();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex++, _idVertido);
        java.sql.ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeVertiVertidos.loadResultSet(rs);
        } else {
            // A missing row is reported by the null return, not by an exception.
            refCenopeVertiVertidos = null;
        }
        ps.close();
        return refCenopeVertiVertidos;
    }

    /**
     * Copies the current row of _rs into the fields by column name and ends with all Modified
     * flags lowered. A freshly loaded object therefore has nothing pending, and a following
     * update() only sends columns changed after loading. The cursor of _rs must already be on a
     * row, because this method does not move it.
     */
    public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
        idVertido = _rs.getLong("ID_VERTIDO");
        // wasNull() reports on the most recent getter call, so each Null flag must be read right
        // after its own column is fetched.
        idVertidoNull = _rs.wasNull();
        codElementoAfectado = _rs.getString("COD_ELEMENTO_AFECTADO");
        codElementoAfectadoNull = _rs.wasNull();
        codNodoCentral = _rs.getString("COD_NODO_CENTRAL");
        codNodoCentralNull = _rs.wasNull();
        // When the date is present it is fetched twice, and wasNull() below reflects the second
        // fetch, which agrees with the first. The value is rewrapped as a new java.sql.Date built
        // from its millisecond time.
        if (_rs.getDate("FEC_HOR_INI") != null) {
            fecHorIni = new Date(_rs.getDate("FEC_HOR_INI").getTime());
        } else {
            fecHorIni = null;
        }
        fecHorIniNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_FIN") != null) {
            fecHorFin = new Date(_rs.getDate("FEC_HOR_FIN").getTime());
        } else {
            fecHorFin = null;
        }
        fecHorFinNull = _rs.wasNull();
        codCausa = _rs.getString("COD_CAUSA");
        codCausaNull = _rs.wasNull();
        codUnidad = _rs.getString("COD_UNIDAD");
        codUnidadNull = _rs.wasNull();
        codEstado = _rs.getString("COD_ESTADO");
        codEstadoNull = _rs.wasNull();
        codFuncion = _rs.getString("COD_FUNCION");
        codFuncionNull = _rs.wasNull();
        if (_rs.getDate("CREATE_DATE") != null) {
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            createDate = null;
        }
        createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // Loading the counter is what lets update() and delete() later match this row version.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        codVertido = _rs.getString("COD_VERTIDO");
        codVertidoNull = _rs.wasNull();
        idDerivacion = _rs.getString("ID_DERIVACION");
        idDerivacionNull = _rs.wasNull();
        codEleParteCentral = _rs.getString("COD_ELE_PARTE_CENTRAL");
        codEleParteCentralNull = _rs.wasNull();
        idCausa = _rs.getString("ID_CAUSA");
        idCausaNull = _rs.wasNull();
        energiaPerdida = _rs.getDouble("ENERGIA_PERDIDA");
        energiaPerdidaNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Runs SELECT * with _where and _sort inserted as raw SQL text, each only when it is non-null
     * and not blank, and returns one loaded object per row in result order. For example, _where
     * "COD_ESTADO='A'" with _sort "FEC_HOR_INI" gives SELECT * FROM CENOPE_VERTI_VERTIDOS WHERE
     * COD_ESTADO='A'  ORDER BY FEC_HOR_INI. Any quoting of values inside the text is up to the
     * caller.
     */
    public static Vector search(java.sql.Connection _connection, java.lang.String _where, java.lang.String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_VERTI_VERTIDOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // When no row matches, an empty Vector is returned, not null.
        Vector myCenopeVertiVertidoses = new Vector();
        while (ls_rs.next()) {
            CenopeVertiVertidos myCenopeVertiVertidos = new CenopeVertiVertidos();
            myCenopeVertiVertidos.loadResultSet(ls_rs);
            myCenopeVertiVertidoses.addElement(myCenopeVertiVertidos);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeVertiVertidoses;
    }

    /**
     * Builds the same query as search() but returns an iterator that loads one object per next()
     * call instead of reading all rows at once. The statement and result set stay open until the
     * iterator's close() is called, and that call is the only place in this class that releases
     * them.
     */
    public static ISQLIterator searchIterator(java.sql.Connection _connection, java.lang.String _where, java.lang.String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_VERTI_VERTIDOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeVertiVertidoses = new SQLIterator(ls_rs);
        return itCenopeVertiVertidoses;
    }

    /**
     * COUNT(*) always yields exactly one row, so a single next() is enough; when nothing matches,
     * the count is 0.
     */
    public static long countByCriteria(java.sql.Connection _connection, java.lang.String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_VERTI_VERTIDOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is also inserted as raw text. SUM over no rows gives SQL NULL, which getDouble()
     * returns as 0, so an empty match and a true total of 0 look the same.
     */
    private static double sumByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_VERTI_VERTIDOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the SQL aggregate named in _function to _columnName over the matched rows. A
     * BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date built from its
     * millisecond time. Other types are returned as the driver gives them, and a NULL aggregate,
     * such as MAX over no rows, comes back as null.
     */
    private static Object functionByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName, java.lang.String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_VERTI_VERTIDOS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns the largest value of _columnName among the matching rows, typed as described at
     * functionByCriteria().
     */
    public static Object maxByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the smallest value of _columnName among the matching rows, with the same type
     * conversions as maxByCriteria().
     */
    public static Object minByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Draws the next value of sequence CENOPE_SEQ_VERTI_VERTIDOS through the default generator,
     * passing this class name along, and stores it as the key, which marks ID_VERTIDO for the next
     * insert(). Call it before insert() when the key is not supplied.
     */
    public void newId(java.sql.Connection _connection) throws SQLException {
        setIdVertido(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_VERTI_VERTIDOS", getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool and returns it in the finally block, even when
     * fetching the sequence fails.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        java.sql.Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

    /**
     * Read-ahead iterator over a result set: ne holds whether the cursor currently sits on an
     * unread row, so hasNext() needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator {
        java.sql.ResultSet rs;
        boolean ne;

        /**
         * Moves to the first row at once, so an empty result makes hasNext() false from the start.
         */
        public SQLIterator(java.sql.ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances the cursor and records whether another row exists.
         * Calling it when hasNext() is false throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeVertiVertidos myCenopeVertiVertidos = new CenopeVertiVertidos();
                myCenopeVertiVertidos.loadResultSet(rs);
                ne = rs.next();
                return myCenopeVertiVertidos;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            // The statement is taken from the result set because the iterator holds no other
            // reference to the one created in searchIterator(); it is closed after the result set.
            java.sql.Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
