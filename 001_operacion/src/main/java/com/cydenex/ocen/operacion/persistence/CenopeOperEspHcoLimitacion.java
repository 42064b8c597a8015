/*
 * Maps one row of table CENOPE_OPER_ESP_HCO_LIMITACION onto a Java object and moves it to and from
 * the database over a caller-supplied JDBC Connection. Each column is held as three fields: the
 * value, a Null flag and a Modified flag. Setters raise Modified, insert and update write only the
 * flagged columns, and loadResultSet clears the flags so only later edits count. Every write also
 * sets OPTIMIST_LOCK: insert stores 1, and update and delete match the row on the key plus the
 * lock value last loaded or written. Static helpers search, count and aggregate rows from a WHERE
 * text, and the nested SQLIterator streams rows from an open ResultSet.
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
 * One instance stands for one row, keyed by ID_LIMITACION_HCO. Instances are not synchronized;
 * each holds pending-change state between a setter call and the next insert, update or load.
 */
public class CenopeOperEspHcoLimitacion {

    /**
     * Lists all fourteen columns in the same order insertAll binds its parameters, so the 14
     * placeholders line up with the 14 bind steps; adding a column means changing both together.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_OPER_ESP_HCO_LIMITACION(ID_LIMITACION_HCO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_OPER_ESP_HCO,ID_LIMITACION,FECHA_INICIO,FECHA_FIN,ID_SERVICIO,LIMIT_CONTRAT,LIMIT_FISICA,DESCRIPCION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the remembered lock value match, so a row changed by
     * someone else since it was read is left alone and executeUpdate reports 0 rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_OPER_ESP_HCO_LIMITACION WHERE ID_LIMITACION_HCO=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read; SELECT * lets loadResultSet fetch columns by name, so the table's column order
     * does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_OPER_ESP_HCO_LIMITACION WHERE ID_LIMITACION_HCO=?";

    /**
     * Returns 0 when the column is NULL; use isNullIdLimitacionHco to tell a real 0 from NULL,
     * because a primitive long cannot hold null.
     */
    public long getIdLimitacionHco() {
        return idLimitacionHco;
    }

    /**
     * Each numeric setter stores the value, marks it Modified so the next insert or update writes
     * it, and clears the Null flag.
     */
    public void setIdLimitacionHco(long _idLimitacionHco) {
        idLimitacionHco = _idLimitacionHco;
        idLimitacionHcoModified = true;
        idLimitacionHcoNull = false;
    }

    /**
     * Stores 0 only as a placeholder; the Null flag makes insert and update bind SQL NULL instead
     * of the 0.
     */
    public void setNullIdLimitacionHco() {
        idLimitacionHco = 0;
        idLimitacionHcoModified = true;
        idLimitacionHcoNull = true;
    }

    /**
     * Sums the column over the rows matched by the WHERE text; see sumByCriteria for what an empty
     * match returns.
     */
    public static double sumIdLimitacionHco(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_LIMITACION_HCO");
    }

    public boolean isNullIdLimitacionHco() {
        return idLimitacionHcoNull;
    }

    /**
     * Never returns null: a null field and a field holding the four-letter text "null" both come
     * back as the empty string, so only isNullUpdateProgram shows whether the column is NULL.
     */
    public String getUpdateProgram() {
        if (null == updateProgram) {
            return "";
        } else if (updateProgram.equals("null")) {
            return "";
        } else {
            return updateProgram;
        }
    }

    /**
     * Passing null is allowed and has the same effect as setNullUpdateProgram, because the Null
     * flag is derived from the argument.
     */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    /**
     * Marks the column for writing as SQL NULL on the next insert or update.
     */
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    public String getUpdateUser() {
        if (null == updateUser) {
            return "";
        } else if (updateUser.equals("null")) {
            return "";
        } else {
            return updateUser;
        }
    }

    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
     * Unlike the String getters, returns null as is when the column is NULL.
     */
    public Timestamp getCreateDateTs() {
        return createDateTs;
    }

    /**
     * A null argument sets the Null flag, so the column is written as SQL NULL.
     */
    public void setCreateDateTs(Timestamp _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    public void setUpdateDateTs(Timestamp _updateDateTs) {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    /**
     * Holds the row version: 1 after insert, then 2 to 99 and back to 1 as update succeeds; update
     * and delete send it in their WHERE clause.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Changes the value update and delete compare against. Its Modified flag is not consulted by
     * insert or update, so calling only this setter does not make update write anything.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sums the lock column over the matched rows; a plain aggregate, not tied to this instance's
     * lock.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public long getIdOperEspHco() {
        return idOperEspHco;
    }

    public void setIdOperEspHco(long _idOperEspHco) {
        idOperEspHco = _idOperEspHco;
        idOperEspHcoModified = true;
        idOperEspHcoNull = false;
    }

    public void setNullIdOperEspHco() {
        idOperEspHco = 0;
        idOperEspHcoModified = true;
        idOperEspHcoNull = true;
    }

    public static double sumIdOperEspHco(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_OPER_ESP_HCO");
    }

    public boolean isNullIdOperEspHco() {
        return idOperEspHcoNull;
    }

    public long getIdLimitacion() {
        return idLimitacion;
    }

    public void setIdLimitacion(long _idLimitacion) {
        idLimitacion = _idLimitacion;
        idLimitacionModified = true;
        idLimitacionNull = false;
    }

    public void setNullIdLimitacion() {
        idLimitacion = 0;
        idLimitacionModified = true;
        idLimitacionNull = true;
    }

    public static double sumIdLimitacion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_LIMITACION");
    }

    public boolean isNullIdLimitacion() {
        return idLimitacionNull;
    }

    /**
     * Returns the stored java.sql.Date, or null when the column is NULL.
     */
    public Date getFechaInicio() {
        return fechaInicio;
    }

    /**
     * Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it; a
     * null result sets the Null flag.
     */
    public void setFechaInicio(Date _fechaInicio) {
        fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
        fechaInicioModified = true;
        fechaInicioNull = (fechaInicio == null);
    }

    /**
     * Stores the argument unchanged, skipping SQLLanguageHelper; copy uses this form so the copy
     * holds exactly the same value.
     */
    public void setFechaInicioExtended(Date _fechaInicio) {
        fechaInicio = _fechaInicio;
        fechaInicioModified = true;
        fechaInicioNull = (fechaInicio == null);
    }

    public void setNullFechaInicio() {
        fechaInicio = null;
        fechaInicioModified = true;
        fechaInicioNull = true;
    }

    public boolean isNullFechaInicio() {
        return fechaInicioNull;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    /**
     * Same rule as setFechaInicio: the value goes through SQLLanguageHelper.simpleDateWithoutTime,
     * and a null result sets the Null flag.
     */
    public void setFechaFin(Date _fechaFin) {
        fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
        fechaFinModified = true;
        fechaFinNull = (fechaFin == null);
    }

    /**
     * Stores the argument unchanged; a null argument sets the Null flag.
     */
    public void setFechaFinExtended(Date _fechaFin) {
        fechaFin = _fechaFin;
        fechaFinModified = true;
        fechaFinNull = (fechaFin == null);
    }

    public void setNullFechaFin() {
        fechaFin = null;
        fechaFinModified = true;
        fechaFinNull = true;
    }

    public boolean isNullFechaFin() {
        return fechaFinNull;
    }

    public long getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(long _idServicio) {
        idServicio = _idServicio;
        idServicioModified = true;
        idServicioNull = false;
    }

    public void setNullIdServicio() {
        idServicio = 0;
        idServicioModified = true;
        idServicioNull = true;
    }

    public static double sumIdServicio(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SERVICIO");
    }

    public boolean isNullIdServicio() {
        return idServicioNull;
    }

    public long getLimitContrat() {
        return limitContrat;
    }

    public void setLimitContrat(long _limitContrat) {
        limitContrat = _limitContrat;
        limitContratModified = true;
        limitContratNull = false;
    }

    public void setNullLimitContrat() {
        limitContrat = 0;
        limitContratModified = true;
        limitContratNull = true;
    }

    public static double sumLimitContrat(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "LIMIT_CONTRAT");
    }

    public boolean isNullLimitContrat() {
        return limitContratNull;
    }

    /**
     * Same rule as the other String getters: null and the text "null" both give the empty string.
     */
    public String getLimitFisica() {
        if (null == limitFisica) {
            return "";
        } else if (limitFisica.equals("null")) {
            return "";
        } else {
            return limitFisica;
        }
    }

    public void setLimitFisica(String _limitFisica) {
        limitFisica = _limitFisica;
        limitFisicaModified = true;
        limitFisicaNull = (limitFisica == null);
    }

    public void setNullLimitFisica() {
        limitFisica = null;
        limitFisicaModified = true;
        limitFisicaNull = true;
    }

    public boolean isNullLimitFisica() {
        return limitFisicaNull;
    }

    /**
     * Returns the empty string for a null field or the text "null"; isNullDescripcion tells the
     * cases apart.
     */
    public String getDescripcion() {
        if (null == descripcion) {
            return "";
        } else if (descripcion.equals("null")) {
            return "";
        } else {
            return descripcion;
        }
    }

    public void setDescripcion(String _descripcion) {
        descripcion = _descripcion;
        descripcionModified = true;
        descripcionNull = (descripcion == null);
    }

    public void setNullDescripcion() {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    public boolean isNullDescripcion() {
        return descripcionNull;
    }

    /**
     * Builds a new instance through the public setters, so every column of the copy ends up marked
     * Modified even if the source had none pending. The copy's Null flags match the source, but
     * its lock value is copied too, so a copy shares the source's version for update and delete.
     */
    public CenopeOperEspHcoLimitacion copy() {
        CenopeOperEspHcoLimitacion newObj = new CenopeOperEspHcoLimitacion();
        if (idLimitacionHcoNull) {
            newObj.setNullIdLimitacionHco();
        } else {
            newObj.setIdLimitacionHco(getIdLimitacionHco());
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
        if (createDateTsNull) {
            newObj.setNullCreateDateTs();
        } else {
            newObj.setCreateDateTs(getCreateDateTs());
        }
        if (updateDateTsNull) {
            newObj.setNullUpdateDateTs();
        } else {
            newObj.setUpdateDateTs(getUpdateDateTs());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (idOperEspHcoNull) {
            newObj.setNullIdOperEspHco();
        } else {
            newObj.setIdOperEspHco(getIdOperEspHco());
        }
        if (idLimitacionNull) {
            newObj.setNullIdLimitacion();
        } else {
            newObj.setIdLimitacion(getIdLimitacion());
        }
        if (fechaInicioNull) {
            newObj.setNullFechaInicio();
        } else {
            // The Extended setter is used so the date goes into the copy without passing through
            // SQLLanguageHelper again.
            newObj.setFechaInicioExtended(getFechaInicio());
        }
        if (fechaFinNull) {
            newObj.setNullFechaFin();
        } else {
            newObj.setFechaFinExtended(getFechaFin());
        }
        if (idServicioNull) {
            newObj.setNullIdServicio();
        } else {
            newObj.setIdServicio(getIdServicio());
        }
        if (limitContratNull) {
            newObj.setNullLimitContrat();
        } else {
            newObj.setLimitContrat(getLimitContrat());
        }
        if (limitFisicaNull) {
            newObj.setNullLimitFisica();
        } else {
            newObj.setLimitFisica(getLimitFisica());
        }
        if (descripcionNull) {
            newObj.setNullDescripcion();
        } else {
            newObj.setDescripcion(getDescripcion());
        }
        return newObj;
    }

    /**
     * Called after a successful write or a load, so the object then holds no pending changes and
     * the next update sends only columns set afterwards.
     */
    protected void resetModifiedFlags() {
        idLimitacionHcoModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idOperEspHcoModified = false;
        idLimitacionModified = false;
        fechaInicioModified = false;
        fechaFinModified = false;
        idServicioModified = false;
        limitContratModified = false;
        limitFisicaModified = false;
        descripcionModified = false;
    }

    /**
     * Marks every column as pending, so a following insert lists all of them; delete calls this
     * after removing the row.
     */
    protected void setModifiedFlags() {
        idLimitacionHcoModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idOperEspHcoModified = true;
        idLimitacionModified = true;
        fechaInicioModified = true;
        fechaFinModified = true;
        idServicioModified = true;
        limitContratModified = true;
        limitFisicaModified = true;
        descripcionModified = true;
    }

    /**
     * Writes a new row with only the Modified columns plus OPTIMIST_LOCK. Columns left unflagged
     * are omitted from the statement, so the database applies its own defaults for them. The
     * column text and the bind loop must test the same flags in the same order, or values land in
     * the wrong columns.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(221);
        StringBuffer strValues = new StringBuffer(42);
        // Holds the separator for the next item: a space before the first, a comma after. Example:
        // with only idLimitacionHco and descripcion modified, the columns become `
        // "ID_LIMITACION_HCO","DESCRIPCION","OPTIMIST_LOCK"` and the values ` ?,?,?`.
        char cFirstTime = ' ';
        if (idLimitacionHcoModified) {
            strColumns.append(cFirstTime);
            // Names are wrapped in double quotes, so the database matches them exactly as written
            // here, in upper case.
            strColumns.append('"');
            strColumns.append("ID_LIMITACION_HCO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idOperEspHcoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_OPER_ESP_HCO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idLimitacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_LIMITACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaInicioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_INICIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaFinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_FIN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idServicioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SERVICIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (limitContratModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("LIMIT_CONTRAT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (limitFisicaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("LIMIT_FISICA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (descripcionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended whatever the flags say, so the statement always has at least
        // one column even when nothing was modified.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The 54 covers the fixed INSERT text around the two lists; it only sizes the buffer,
        // which grows if needed.
        StringBuffer strSentence =
            new StringBuffer(54 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_OPER_ESP_HCO_LIMITACION(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // JDBC parameters start at 1; iIndex advances only for bound columns, so its final value
        // is the lock's position.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Each block binds SQL NULL with a matching type when the Null flag is set, otherwise
            // the value, and advances the index in step with the column list.
            if (idLimitacionHcoModified) {
                if (idLimitacionHcoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idLimitacionHco);
                }
                ++iIndex;
            }
            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }
                ++iIndex;
            }
            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }
                ++iIndex;
            }
            if (createDateTsModified) {
                if (createDateTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, createDateTs);
                }
                ++iIndex;
            }
            if (updateDateTsModified) {
                if (updateDateTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, updateDateTs);
                }
                ++iIndex;
            }
            if (idOperEspHcoModified) {
                if (idOperEspHcoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idOperEspHco);
                }
                ++iIndex;
            }
            if (idLimitacionModified) {
                if (idLimitacionNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idLimitacion);
                }
                ++iIndex;
            }
            // The date is bound as a Timestamp built from its milliseconds, so any time part the
            // stored Date carries is sent along.
            if (fechaInicioModified) {
                if (fechaInicioNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,
                            new Timestamp(fechaInicio.getTime()));
                }
                ++iIndex;
            }
            if (fechaFinModified) {
                if (fechaFinNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,
                            new Timestamp(fechaFin.getTime()));
                }
                ++iIndex;
            }
            if (idServicioModified) {
                if (idServicioNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idServicio);
                }
                ++iIndex;
            }
            if (limitContratModified) {
                if (limitContratNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, limitContrat);
                }
                ++iIndex;
            }
            if (limitFisicaModified) {
                if (limitFisicaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, limitFisica);
                }
                ++iIndex;
            }
            if (descripcionModified) {
                if (descripcionNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, descripcion);
                }
                ++iIndex;
            }
            // A fresh row always starts at version 1, matching the value update later increments.
            ps.setLong(iIndex, 1);
        	// The field is set before executeUpdate runs, so if the statement throws, the object
        	// already reports lock 1 while its Modified flags stay set.
        	setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Runs only when executeUpdate returned without throwing; on an exception the flags remain
        // set, and a repeat call sends the same columns again.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes every column regardless of the Modified flags, using the fixed SQL_INSERT_ALL text; a
     * column whose Null flag is set, including one never assigned, is written as SQL NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // The fourteen bind steps below follow the column order of SQL_INSERT_ALL exactly,
            // with OPTIMIST_LOCK last at index 14.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idLimitacionHcoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idLimitacionHco);
            }
            ++iIndex;
            if (updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }
            ++iIndex;
            if (updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }
            ++iIndex;
            if (createDateTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex,
                        new Timestamp(createDateTs.getTime()));
            }
            ++iIndex;
            if (updateDateTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex,
                        new Timestamp(updateDateTs.getTime()));
            }
            ++iIndex;
            if (idOperEspHcoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idOperEspHco);
            }
            ++iIndex;
            if (idLimitacionNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idLimitacion);
            }
            ++iIndex;
            if (fechaInicioNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex,
                        new Timestamp(fechaInicio.getTime()));
            }
            ++iIndex;
            if (fechaFinNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex,
                        new Timestamp(fechaFin.getTime()));
            }
            ++iIndex;
            if (idServicioNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idServicio);
            }
            ++iIndex;
            if (limitContratNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, limitContrat);
            }
            ++iIndex;
            if (limitFisicaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, limitFisica);
            }
            ++iIndex;
            if (descripcionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, descripcion);
            }
            ++iIndex;
            // As in insert, the new row gets version 1 and the object's lock field is set to
            // match.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes the Modified columns to the row whose key and lock match this object, and advances
     * the lock. Throws GcgcCorruptedRegisterException when no row matches, which covers both a
     * deleted row and a lock changed by another writer. Returns true even when nothing was
     * pending.
     */
    public boolean update(Connection _connection)
         throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(249);
        char cFirstTime = ' ';
        // Stays false when no column is flagged; the whole write is then skipped, because a SET
        // with only OPTIMIST_LOCK would count as a needless change.
        boolean hasColumnToUpdate = false;
        // Next version of the row, computed below just before binding.
        long lNextOptimistLock = 1;
        if (idLimitacionHcoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_LIMITACION_HCO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idOperEspHcoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_OPER_ESP_HCO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idLimitacionModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_LIMITACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaInicioModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_INICIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaFinModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_FIN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idServicioModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SERVICIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (limitContratModified) {
            strSet.append(cFirstTime);
            strSet.append("LIMIT_CONTRAT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (limitFisicaModified) {
            strSet.append(cFirstTime);
            strSet.append("LIMIT_FISICA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descripcionModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The lock goes into the SET list every time, after any flagged columns.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // With no pending columns, nothing is sent, the lock and flags stay as they are, and the
        // method returns true.
        if (hasColumnToUpdate) {
            // 88 covers the fixed UPDATE and WHERE text; it only sizes the buffer.
            StringBuffer strSentence =
                new StringBuffer(88 + strSet.length());
            strSentence.append("UPDATE CENOPE_OPER_ESP_HCO_LIMITACION SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_LIMITACION_HCO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Bind order must follow the order the SET list was built above, one index per
                // flagged column.
                if (idLimitacionHcoModified) {
                    if (idLimitacionHcoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idLimitacionHco);
                    }
                    ++iIndex;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    ++iIndex;
                }
                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    ++iIndex;
                }
                if (createDateTsModified) {
                    if (createDateTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    }
                    ++iIndex;
                }
                if (updateDateTsModified) {
                    if (updateDateTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    }
                    ++iIndex;
                }
                if (idOperEspHcoModified) {
                    if (idOperEspHcoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idOperEspHco);
                    }
                    ++iIndex;
                }
                if (idLimitacionModified) {
                    if (idLimitacionNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idLimitacion);
                    }
                    ++iIndex;
                }
                if (fechaInicioModified) {
                    if (fechaInicioNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,
                                new Timestamp(fechaInicio.getTime()));
                    }
                    ++iIndex;
                }
                if (fechaFinModified) {
                    if (fechaFinNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,
                                new Timestamp(fechaFin.getTime()));
                    }
                    ++iIndex;
                }
                if (idServicioModified) {
                    if (idServicioNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idServicio);
                    }
                    ++iIndex;
                }
                if (limitContratModified) {
                    if (limitContratNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, limitContrat);
                    }
                    ++iIndex;
                }
                if (limitFisicaModified) {
                    if (limitFisicaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, limitFisica);
                    }
                    ++iIndex;
                }
                if (descripcionModified) {
                    if (descripcionNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, descripcion);
                    }
                    ++iIndex;
                }
                // Versions cycle from 1 to 99. Example: a lock of 5 becomes 6, and a lock of 99
                // (or more) wraps to 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                ++iIndex;
                // The WHERE key is the current value of the field, which is the new value if
                // idLimitacionHco itself was changed.
                psUpdate.setLong(iIndex, this.idLimitacionHco);
                ++iIndex;
                // The old lock value goes into the WHERE, so the update succeeds only if the row
                // still carries the version this object last saw.
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means the key is gone or another writer advanced the lock; the
                // exception leaves the object's lock and flags untouched.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_HCO_LIMITACION");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The object takes the new version only after the row really changed, so a later
            // update or delete matches it.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row matching both key and lock and throws GcgcCorruptedRegisterException when
     * none matches. Only those two fields are read; the Modified flags play no part.
     */
    public boolean delete(Connection _connection)
         throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            // The key is bound with setLong even if its Null flag is set, in which case the bound
            // value is the placeholder 0.
            ps.setLong(iIndex, idLimitacionHco);
            ++iIndex;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_HCO_LIMITACION");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Leaves every column marked pending, so inserting this same object again writes all of
        // its columns.
        setModifiedFlags();
        return true;
    }

    /**
     * Looks up one row by key and returns a freshly loaded instance with no pending changes, or
     * null when no row has that key.
     */
    public static CenopeOperEspHcoLimitacion read(Connection _connection, long _idLimitacionHco) throws SQLException {
        CenopeOperEspHcoLimitacion refCenopeOperEspHcoLimitacion = new CenopeOperEspHcoLimitacion();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idLimitacionHco);
        ++iIndex;
        ResultSet rs = ps.executeQuery();
        // The key is the primary lookup, so at most the first row is used.
        if (rs.next()) {
            refCenopeOperEspHcoLimitacion.loadResultSet(rs);
        } else {
            refCenopeOperEspHcoLimitacion = null;
        }
        ps.close();
        return refCenopeOperEspHcoLimitacion;
    }

    /**
     * Copies the current row of the ResultSet into this object by column name; the caller
     * positions the cursor. Each wasNull call must come right after the getter for the same
     * column, since JDBC reports on the last column read.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idLimitacionHco = _rs.getLong("ID_LIMITACION_HCO");
        idLimitacionHcoNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // The column is read twice when not null; in both branches the last read is of this
        // column, so the wasNull below still reports on it.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        } else {
            updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idOperEspHco = _rs.getLong("ID_OPER_ESP_HCO");
        idOperEspHcoNull = _rs.wasNull();
        idLimitacion = _rs.getLong("ID_LIMITACION");
        idLimitacionNull = _rs.wasNull();
        // A new java.sql.Date is built from the milliseconds the driver returned, so the object
        // does not keep the driver's own instance.
        if (_rs.getDate("FECHA_INICIO") != null) {
            fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
        } else {
            fechaInicio = null;
        }
        fechaInicioNull = _rs.wasNull();
        if (_rs.getDate("FECHA_FIN") != null) {
            fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
        } else {
            fechaFin = null;
        }
        fechaFinNull = _rs.wasNull();
        idServicio = _rs.getLong("ID_SERVICIO");
        idServicioNull = _rs.wasNull();
        limitContrat = _rs.getLong("LIMIT_CONTRAT");
        limitContratNull = _rs.wasNull();
        limitFisica = _rs.getString("LIMIT_FISICA");
        limitFisicaNull = _rs.wasNull();
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        // The loaded values now match the database, so nothing is pending until a setter is
        // called.
        resetModifiedFlags();
    }

    /**
     * Returns a Vector of loaded instances, empty when no row matches. The WHERE and ORDER BY
     * texts are appended verbatim, without the keywords, so they must be valid SQL for this table;
     * null or blank text drops the clause.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_OPER_ESP_HCO_LIMITACION ";
        if ((_where != null) && (_where.trim().length() > 0)) query = query + "WHERE " + _where + " ";
        // Example: _where "ID_SERVICIO = 3" and _sort "FECHA_INICIO DESC" give SELECT * FROM
        // CENOPE_OPER_ESP_HCO_LIMITACION WHERE ID_SERVICIO = 3  ORDER BY FECHA_INICIO DESC; the
        // doubled space is harmless.
        if ((_sort != null) && (_sort.trim().length() > 0)) query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeOperEspHcoLimitaciones = new Vector();
        // Every row is loaded into memory before returning, and the statement is closed at the
        // end; for large results searchIterator reads one row at a time instead.
        while (ls_rs.next()) {
            CenopeOperEspHcoLimitacion myCenopeOperEspHcoLimitacion = new CenopeOperEspHcoLimitacion();
            myCenopeOperEspHcoLimitacion.loadResultSet(ls_rs);
            myCenopeOperEspHcoLimitaciones.addElement(myCenopeOperEspHcoLimitacion);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeOperEspHcoLimitaciones;
    }

    /**
     * Builds the same query as search but hands the open ResultSet to an SQLIterator. The
     * statement stays open, so the caller must call the iterator's close method when done.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_OPER_ESP_HCO_LIMITACION ";
        if ((_where != null) && (_where.trim().length() > 0)) query = query + "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0)) query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The SQLIterator constructor already moves to the first row, so hasNext is correct right
        // away.
        ISQLIterator itCenopeOperEspHcoLimitaciones = new SQLIterator(ls_rs);
        return itCenopeOperEspHcoLimitaciones;
    }

    /**
     * Counts the rows matched by the WHERE text, or all rows when it is null or blank.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_OPER_ESP_HCO_LIMITACION ";
        if ((_where != null) && (_where.trim().length() > 0)) query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, even when nothing matches, so the result of next
        // is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Runs SUM over one column and returns it as a double. The column name and WHERE text go into
     * the SQL verbatim.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
         throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_OPER_ESP_HCO_LIMITACION ";
        if ((_where != null) && (_where.trim().length() > 0)) query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // SUM yields one row even with no matches; its value is then SQL NULL.
        ls_rs.next();
        // getDouble turns SQL NULL into 0, so no matching rows, or only NULL values, give 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the given aggregate to a column and returns a plain Java value: BigDecimal becomes
     * Double, Timestamp becomes java.sql.Date with the same milliseconds, anything else is
     * returned as the driver gave it. Returns null when there is no row or the aggregate is SQL
     * NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
         throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_OPER_ESP_HCO_LIMITACION ";
        if ((_where != null) && (_where.trim().length() > 0)) query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Example: a MAX over a NUMERIC column returning BigDecimal 250 comes back as Double
            // 250.0.
            if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Largest value of the named column among the matched rows, converted as in
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
         throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Smallest value of the named column among the matched rows, converted as in
     * functionByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
         throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_OPER_ESP_HCO_LIMIT from the default generator,
     * with this class's name as the second argument, and stores it through setIdLimitacionHco, so
     * the key is marked for the next insert.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdLimitacionHco(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_OPER_ESP_HCO_LIMIT",
                                        getClass().getName(),
                                        _connection));
    }

    /**
     * Same as newId(Connection), but borrows a connection from the shared Pool for the call.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            // The connection is returned to the pool whether or not the sequence call threw.
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * Each column has three fields: its value, a Null flag that starts true because no value is
     * known yet, and a Modified flag that starts false. Primitive columns need the Null flag since
     * a long cannot hold null; the String and date columns keep it alongside the value.
     */
    private long idLimitacionHco;
    private boolean idLimitacionHcoNull = true;
    private boolean idLimitacionHcoModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idOperEspHco;
    private boolean idOperEspHcoNull = true;
    private boolean idOperEspHcoModified = false;
    private long idLimitacion;
    private boolean idLimitacionNull = true;
    private boolean idLimitacionModified = false;
    private Date fechaInicio;
    private boolean fechaInicioNull = true;
    private boolean fechaInicioModified = false;
    private Date fechaFin;
    private boolean fechaFinNull = true;
    private boolean fechaFinModified = false;
    private long idServicio;
    private boolean idServicioNull = true;
    private boolean idServicioModified = false;
    private long limitContrat;
    private boolean limitContratNull = true;
    private boolean limitContratModified = false;
    private String limitFisica;
    private boolean limitFisicaNull = true;
    private boolean limitFisicaModified = false;
    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;

    /**
     * Walks a ResultSet one row at a time, building an instance per row. It reads one row ahead,
     * so the field ne always says whether a current row is waiting to be returned.
     */
    protected static class SQLIterator implements ISQLIterator {

        /**
         * Moving to the first row here makes hasNext valid before any next call; an empty result
         * sets ne to false at once.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the waiting row, then moves on so ne describes the following row. Calling it with
         * no row left throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeOperEspHcoLimitacion myCenopeOperEspHcoLimitacion = new CenopeOperEspHcoLimitacion();
                myCenopeOperEspHcoLimitacion.loadResultSet(rs);
                // The cursor moves only after loadResultSet has read the current row, because
                // loading reads from wherever the cursor stands.
                ne = rs.next();
                return myCenopeOperEspHcoLimitacion;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the ResultSet and the Statement behind it; the Statement is fetched first because
         * it must be obtained before the ResultSet is closed.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

        /**
         * The open cursor, owned by this iterator until close, and the look-ahead flag set by each
         * call to rs.next.
         */
        ResultSet rs;
        boolean ne;
    }

}
