/*
 * Maps one row of the CENSAP_SISMI_ADDRESS_MAIL table to an object and runs its reads, writes and
 * aggregate queries over a JDBC connection that the caller supplies. Each column is held as a
 * value plus a null flag and a modified flag. Setters raise both flags, while loadResultSet and
 * each successful insert or update clear the modified flags, so insert and update send only the
 * columns changed since then. The OPTIMIST_LOCK column is kept in step with the optimistLock
 * field: inserts store 1, each update stores the next value and matches on the old one, and delete
 * matches on it too, so a row changed elsewhere makes update or delete throw
 * GcgcCorruptedRegisterException. Static helpers build SELECT statements from caller-supplied
 * where and sort text, and SQLIterator turns an open result set into objects one row at a time.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * Instances start with every column null and unmodified. A row is either built with setters and
 * then inserted, or obtained from read, search or searchIterator and then updated or deleted.
 */
public class CensapSismiAddressMail {
    /**
     * The nine placeholders follow the column order listed here, and insertAll relies on that
     * order when it binds values by position. OPTIMIST_LOCK comes last and always receives 1.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_SISMI_ADDRESS_MAIL(" + "ID_SISMI_ADDRESS_MAIL," + "ID_ELEMENTO," + "ID_CORREO_GRUPO," + "ID_CORREO_ELECTRONICO," + "EMAIL," + "USER_ID," + "FEC_HOR_ACT," + "COD_USUARIO_ACT," +
            "OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

    /**
     * Both the key and the lock value must match, so nothing is removed when the row was updated
     * after this object last read or wrote it.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSAP_SISMI_ADDRESS_MAIL WHERE ID_SISMI_ADDRESS_MAIL=?" + " AND OPTIMIST_LOCK=?";

    /**
     * Used by read. The key column is the only condition, and read loads only the first row
     * returned.
     */
    private static final String SQL_READ = "SELECT * FROM CENSAP_SISMI_ADDRESS_MAIL WHERE ID_SISMI_ADDRESS_MAIL=?";

    /**
     * Each column is stored as three fields: the value, a null flag that records SQL NULL because
     * the primitive cannot hold it, and a modified flag that decides whether insert and update
     * include the column. Null flags start true and modified flags start false.
     */
    private long idSismiAddressMail;
    private boolean idSismiAddressMailNull = true;
    private boolean idSismiAddressMailModified = false;

    private long idElemento;
    private boolean idElementoNull = true;
    private boolean idElementoModified = false;

    private long idCorreoGrupo;
    private boolean idCorreoGrupoNull = true;
    private boolean idCorreoGrupoModified = false;

    private long idCorreoElectronico;
    private boolean idCorreoElectronicoNull = true;
    private boolean idCorreoElectronicoModified = false;

    private String email;
    private boolean emailNull = true;
    private boolean emailModified = false;

    private long userId;
    private boolean userIdNull = true;
    private boolean userIdModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public long getIdSismiAddressMail() {
        return (idSismiAddressMail);
    }

    /**
     * Clears the null flag and marks the column modified, so the next insert or update writes this
     * value. The other long setters in the class follow the same pattern.
     */
    public void setIdSismiAddressMail(long _idSismiAddressMail) {
        idSismiAddressMail = _idSismiAddressMail;
        idSismiAddressMailModified = true;
        idSismiAddressMailNull = false;
    }

    /**
     * Stores 0 as a placeholder but keeps the null flag set, so the writers bind SQL NULL. The
     * getter then returns 0, and only isNullIdSismiAddressMail tells a stored zero apart from
     * NULL.
     */
    public void setNullIdSismiAddressMail() {
        idSismiAddressMail = 0l;
        idSismiAddressMailModified = true;
        idSismiAddressMailNull = true;
    }

    /**
     * Sums the column over rows matching the where text through sumByCriteria. A null or blank
     * where sums the whole table.
     */
    public static double sumIdSismiAddressMail(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SISMI_ADDRESS_MAIL");
    }

    public boolean isNullIdSismiAddressMail() {
        return (idSismiAddressMailNull);
    }

    public long getIdElemento() {
        return (idElemento);
    }

    public void setIdElemento(long _idElemento) {
        idElemento = _idElemento;
        idElementoModified = true;
        idElementoNull = false;
    }

    public void setNullIdElemento() {
        idElemento = 0l;
        idElementoModified = true;
        idElementoNull = true;
    }

    public static double sumIdElemento(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ELEMENTO");
    }

    public boolean isNullIdElemento() {
        return (idElementoNull);
    }

    public long getIdCorreoGrupo() {
        return (idCorreoGrupo);
    }

    public void setIdCorreoGrupo(long _idCorreoGrupo) {
        idCorreoGrupo = _idCorreoGrupo;
        idCorreoGrupoModified = true;
        idCorreoGrupoNull = false;
    }

    public void setNullIdCorreoGrupo() {
        idCorreoGrupo = 0l;
        idCorreoGrupoModified = true;
        idCorreoGrupoNull = true;
    }

    public static double sumIdCorreoGrupo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CORREO_GRUPO");
    }

    public boolean isNullIdCorreoGrupo() {
        return (idCorreoGrupoNull);
    }

    public long getIdCorreoElectronico() {
        return (idCorreoElectronico);
    }

    public void setIdCorreoElectronico(long _idCorreoElectronico) {
        idCorreoElectronico = _idCorreoElectronico;
        idCorreoElectronicoModified = true;
        idCorreoElectronicoNull = false;
    }

    public void setNullIdCorreoElectronico() {
        idCorreoElectronico = 0l;
        idCorreoElectronicoModified = true;
        idCorreoElectronicoNull = true;
    }

    public static double sumIdCorreoElectronico(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CORREO_ELECTRONICO");
    }

    public boolean isNullIdCorreoElectronico() {
        return (idCorreoElectronicoNull);
    }

    /**
     * A Java null and the literal text "null" both come back as an empty string, so callers that
     * must tell NULL from empty need isNullEmail. The writers bind the raw field, not this result.
     */
    public String getEmail() {
        if (email == null) return "";
        if (email.equals("null")) return "";
        return (email);
    }

    /**
     * A null argument sets the null flag, so passing null has the same effect as setNullEmail.
     */
    public void setEmail(String _email) {
        email = _email;
        emailModified = true;
        emailNull = email == null ? true : false;
    }

    public void setNullEmail() {
        email = null;
        emailModified = true;
        emailNull = true;
    }

    public boolean isNullEmail() {
        return (emailNull);
    }

    public long getUserId() {
        return (userId);
    }

    public void setUserId(long _userId) {
        userId = _userId;
        userIdModified = true;
        userIdNull = false;
    }

    public void setNullUserId() {
        userId = 0l;
        userIdModified = true;
        userIdNull = true;
    }

    public static double sumUserId(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "USER_ID");
    }

    public boolean isNullUserId() {
        return (userIdNull);
    }

    public Date getFecHorAct() {
        return (fecHorAct);
    }

    /**
     * A null date sets the null flag. The writers bind a non-null date as a Timestamp built from
     * getTime, so the millisecond value is passed on unchanged.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null ? true : false;
    }

    /**
     * Has the same effect as setFecHorAct: it stores the date, marks it modified and derives the
     * null flag from it.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null ? true : false;
    }

    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return (fecHorActNull);
    }

    /**
     * Like getEmail, this maps a Java null or the text "null" to an empty string.
     * isNullCodUsuarioAct gives the real null state.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) return "";
        if (codUsuarioAct.equals("null")) return "";
        return (codUsuarioAct);
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = codUsuarioAct == null ? true : false;
    }

    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return (codUsuarioActNull);
    }

    public long getOptimistLock() {
        return (optimistLock);
    }

    /**
     * insert, insertAll and update call this after their statement runs, so the field matches the
     * stored lock that the next update or delete puts in its WHERE clause.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0l;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return (optimistLockNull);
    }

    /**
     * Builds the new object through the public setters, so every column of the copy is marked
     * modified and an insert of the copy writes all of them. Null columns go through the setNull
     * methods, so the copy keeps each null flag.
     */
    public CensapSismiAddressMail copy() {
        CensapSismiAddressMail newObj = new CensapSismiAddressMail();

        if (idSismiAddressMailNull) {
            newObj.setNullIdSismiAddressMail();
        } else {
            newObj.setIdSismiAddressMail(getIdSismiAddressMail());
        }

        if (idElementoNull) {
            newObj.setNullIdElemento();
        } else {
            newObj.setIdElemento(getIdElemento());
        }

        if (idCorreoGrupoNull) {
            newObj.setNullIdCorreoGrupo();
        } else {
            newObj.setIdCorreoGrupo(getIdCorreoGrupo());
        }

        if (idCorreoElectronicoNull) {
            newObj.setNullIdCorreoElectronico();
        } else {
            newObj.setIdCorreoElectronico(getIdCorreoElectronico());
        }

        if (emailNull) {
            newObj.setNullEmail();
        } else {
            newObj.setEmail(getEmail());
        }

        if (userIdNull) {
            newObj.setNullUserId();
        } else {
            newObj.setUserId(getUserId());
        }

        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(getFecHorAct());
        }

        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }

        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        return (newObj);
    }

    /**
     * Reset modified flags for all members.
     */
    protected void resetModifiedFlags() {
        // Called by insert, insertAll, update and loadResultSet once the object matches its row,
        // so only later changes count as modified.
        idSismiAddressMailModified = false;
        idElementoModified = false;
        idCorreoGrupoModified = false;
        idCorreoElectronicoModified = false;
        emailModified = false;
        userIdModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
    }

    /**
     * Set modified flags for all members.
     */
    protected void setModifiedFlags() {
        // Called by delete. After a row is removed every column counts as modified, so a following
        // insert would write them all.
        idSismiAddressMailModified = true;
        idElementoModified = true;
        idCorreoGrupoModified = true;
        idCorreoElectronicoModified = true;
        emailModified = true;
        userIdModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
    }

    /**
     * @param _connection - DB connection object
     * @return true or false depending on successful or not insertion
     */
    public boolean insert(Connection _connection) throws SQLException {
        // The column and placeholder lists are built in the same order as the binding code below.
        // That code must test the same flags in the same sequence, or values would be bound to the
        // wrong columns.
        StringBuffer strColumns = new StringBuffer(146);
        StringBuffer strValues = new StringBuffer(9 * 2 + 9);

        // Holds the separator for the next entry: a space before the first entry and a comma
        // afterwards. Example: with only email modified, the lists become '
        // "EMAIL","OPTIMIST_LOCK"' and ' ?,?'.
        char cFirstTime = ' ';

        if (idSismiAddressMailModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SISMI_ADDRESS_MAIL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idElementoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ELEMENTO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idCorreoGrupoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CORREO_GRUPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idCorreoElectronicoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CORREO_ELECTRONICO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (emailModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EMAIL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (userIdModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USER_ID");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended without a condition, so the statement always has at least one
        // column even when no field was modified.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO ");
        strSentence.append("CENSAP_SISMI_ADDRESS_MAIL");
        strSentence.append("(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // The placeholder position advances only for columns added above, which keeps it aligned
        // with the generated lists.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idSismiAddressMailModified) {
                if (idSismiAddressMailNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSismiAddressMail);
                }
                iIndex++;
            }

            if (idElementoModified) {
                if (idElementoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idElemento);
                }
                iIndex++;
            }

            if (idCorreoGrupoModified) {
                if (idCorreoGrupoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idCorreoGrupo);
                }
                iIndex++;
            }

            if (idCorreoElectronicoModified) {
                if (idCorreoElectronicoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idCorreoElectronico);
                }
                iIndex++;
            }

            if (emailModified) {
                if (emailNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, email);
                }
                iIndex++;
            }

            if (userIdModified) {
                if (userIdNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, userId);
                }
                iIndex++;
            }

            // The date is bound as a Timestamp from its millisecond value, while a null date is
            // bound as Types.DATE.
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }

            // The stored lock always starts at 1 whatever the field held, and the field is set to
            // match so the first update can find the row by its lock.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            // If executeUpdate throws, the statement is still closed, but the modified flags stay
            // set because resetModifiedFlags is reached only after the try block completes.
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * @param _connection - DB connection object
     * @return true or false depending on successful or not insertion
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        // Unlike insert, this writes all nine columns regardless of the modified flags. It binds
        // SQL NULL for each column whose null flag is set, the key included.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idSismiAddressMailNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSismiAddressMail);
            }
            iIndex++;

            if (idElementoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idElemento);
            }
            iIndex++;

            if (idCorreoGrupoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCorreoGrupo);
            }
            iIndex++;

            if (idCorreoElectronicoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCorreoElectronico);
            }
            iIndex++;

            if (emailNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, email);
            }
            iIndex++;

            if (userIdNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, userId);
            }
            iIndex++;

            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;

            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;

            // As in insert, the lock is stored as 1 and mirrored into the field.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * @param _connection - DB connection object
     * @return true or false depending on successful or not updating
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Builds a SET list of the modified columns in the same order the binding code uses, with
        // the lock column always appended last.
        StringBuffer strSet = new StringBuffer(9 * 18 + 2);
        char cFirstTime = ' ';
        // Stays false when no data column was modified. In that case no statement runs, nothing
        // changes, and true is still returned.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idSismiAddressMailModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SISMI_ADDRESS_MAIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idElementoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ELEMENTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idCorreoGrupoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CORREO_GRUPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idCorreoElectronicoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CORREO_ELECTRONICO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (emailModified) {
            strSet.append(cFirstTime);
            strSet.append("EMAIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (userIdModified) {
            strSet.append(cFirstTime);
            strSet.append("USER_ID");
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

        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // The lock column alone does not count as a change, so an object whose only change is
        // OPTIMIST_LOCK is not written.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(87 + strSet.length());

            strSentence.append("UPDATE ");
            strSentence.append("CENSAP_SISMI_ADDRESS_MAIL");
            strSentence.append(" SET ");
            strSentence.append(strSet);
            // The WHERE clause pins both the key and the lock value this object last saw, so a row
            // updated in between by another writer does not match.
            strSentence.append(" WHERE ID_SISMI_ADDRESS_MAIL=?" + " AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idSismiAddressMailModified) {
                    if (idSismiAddressMailNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSismiAddressMail);
                    }
                    iIndex++;
                }

                if (idElementoModified) {
                    if (idElementoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idElemento);
                    }
                    iIndex++;
                }

                if (idCorreoGrupoModified) {
                    if (idCorreoGrupoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idCorreoGrupo);
                    }
                    iIndex++;
                }

                if (idCorreoElectronicoModified) {
                    if (idCorreoElectronicoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idCorreoElectronico);
                    }
                    iIndex++;
                }

                if (emailModified) {
                    if (emailNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, email);
                    }
                    iIndex++;
                }

                if (userIdModified) {
                    if (userIdNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, userId);
                    }
                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }

                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }

                // the lock counter wraps back to 1 after 99
                if (optimistLock < 99) {
                    // Example: a field value of 7 writes 8, while 99 or any larger value writes 1.
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                // After the SET values, the parameters come in this order: the new lock, then the
                // key, then the old lock for the WHERE clause.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                psUpdate.setLong(iIndex, idSismiAddressMail);
                iIndex++;

                psUpdate.setLong(iIndex, optimistLock);

                // Zero affected rows means no row has this key with this lock value. The exception
                // skips the lines after the try block, so the lock field and the modified flags
                // are left as they were.
                if (psUpdate.executeUpdate() == 0) {
                    throw (new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_ADDRESS_MAIL"));
                }
            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            // The field takes the new lock only after the update succeeds, which keeps it equal to
            // the stored value for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * @param _connection - DB connection object
     * @return true or false depending on successful or not deletion
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Deletes by the key and the current lock value. The object keeps its field values
        // afterwards.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idSismiAddressMail);
            iIndex++;

            ps.setLong(iIndex, optimistLock);

            // When no row matches the key and lock, this raises GcgcCorruptedRegisterException
            // with the same message that update uses.
            if (ps.executeUpdate() == 0) {
                throw (new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_ADDRESS_MAIL"));
            }
        } finally {
            if (ps != null) ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
     * @param _connection      - DB connection object
     * @param _idSismiAddressMail
     * @return CensapSismiAddressMail
     */

    public static CensapSismiAddressMail read(Connection _connection, long _idSismiAddressMail) throws SQLException {
        // Returns a loaded object when the key exists and null when it does not.
        CensapSismiAddressMail refCensapSismiAddressMail = new CensapSismiAddressMail();

        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idSismiAddressMail);
        iIndex++;

        rs = ps.executeQuery();

        if (rs.next()) {
            refCensapSismiAddressMail.loadResultSet(rs);
        } else {
            refCensapSismiAddressMail = null;
        }

        // No explicit close is made on the result set, but under JDBC rules closing the statement
        // also closes its current result set.
        ps.close();

        return (refCensapSismiAddressMail);
    }

    /**
     * @param _rs
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // getLong returns 0 for SQL NULL, so each getter is followed at once by wasNull to record
        // the real null state. Placing another read between the two would record the null state of
        // the wrong column.
        idSismiAddressMail = _rs.getLong("ID_SISMI_ADDRESS_MAIL");
        idSismiAddressMailNull = _rs.wasNull();

        idElemento = _rs.getLong("ID_ELEMENTO");
        idElementoNull = _rs.wasNull();

        idCorreoGrupo = _rs.getLong("ID_CORREO_GRUPO");
        idCorreoGrupoNull = _rs.wasNull();

        idCorreoElectronico = _rs.getLong("ID_CORREO_ELECTRONICO");
        idCorreoElectronicoNull = _rs.wasNull();

        email = _rs.getString("EMAIL");
        emailNull = _rs.wasNull();

        userId = _rs.getLong("USER_ID");
        userIdNull = _rs.wasNull();

        // When FEC_HOR_ACT is present it is read twice. wasNull below reflects the last of those
        // reads, which is the same column, and the value is stored as a new Date built from its
        // milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());

        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();

        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        // Clears all modified flags so the loaded object counts as unchanged, and a later update
        // sends only what the caller sets afterwards.
        resetModifiedFlags();
    }

    /**
     * Execute a sql sentence
     * 
     * @param  _connection
     * @param  _where
     * @param  _sort
     * @return java.util.Vector
     * @throws java.sql.SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // The where and sort texts are inserted into the query word for word, and null or blank
        // text leaves the clause out. Example: where "ID_ELEMENTO=5" with sort "EMAIL" gives
        // SELECT * FROM CENSAP_SISMI_ADDRESS_MAIL WHERE ID_ELEMENTO=5  ORDER BY EMAIL.
        String query = "SELECT * FROM CENSAP_SISMI_ADDRESS_MAIL ";

        if (_where != null) {
            if (_where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
        }

        if (_sort != null) {
            if (_sort.trim().length() > 0) {
                query += " ORDER BY " + _sort + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCensapSismiAddressMailes = new Vector();
        CensapSismiAddressMail myCensapSismiAddressMail;

        // Every matching row is loaded into memory before returning, and the result set and
        // statement are closed here. searchIterator reads rows one at a time instead.
        while (ls_rs.next()) {
            myCensapSismiAddressMail = new CensapSismiAddressMail();
            myCensapSismiAddressMail.loadResultSet(ls_rs);
            myCensapSismiAddressMailes.addElement(myCensapSismiAddressMail);
        }

        ls_rs.close();
        myStatement.close();

        return myCensapSismiAddressMailes;
    }

    /**
     * Execute a sql sentence
     * 
     * @param  _connection
     * @param  _where
     * @param  _sort
     * @return ISQLIterator
     * @throws java.sql.SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_SISMI_ADDRESS_MAIL ";

        if (_where != null) {
            if (_where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
        }

        if (_sort != null) {
            if (_sort.trim().length() > 0) {
                query += " ORDER BY " + _sort + " ";
            }
        }

        // The statement and result set stay open after this method returns. They are released only
        // when the caller calls close on the returned iterator.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCensapSismiAddressMailes = new SQLIterator(ls_rs);
        return itCensapSismiAddressMailes;
    }

    /**
     * COUNT(*) always yields exactly one row, so the result of next() is not checked. An empty
     * table or an unmatched where gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_SISMI_ADDRESS_MAIL ";

        if (_where != null) {
            if (_where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * _columnName goes into the query text as given, and the sum methods in this class pass fixed
     * column names. SUM over no matching rows is SQL NULL, which getDouble returns as 0, so an
     * empty match and a true zero sum both give 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_SISMI_ADDRESS_MAIL ";

        if (_where != null) {
            if (_where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * _function and _columnName are placed into the query as text, so the call works with any
     * function that takes one column argument. maxByCriteria and minByCriteria pass MAX and MIN.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ")" + " AS CALCULATION FROM CENSAP_SISMI_ADDRESS_MAIL ";

        if (_where != null) {
            if (_where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        // Returns null when there is no row or the aggregate is NULL. A BigDecimal result becomes
        // a Double and a Timestamp becomes a java.sql.Date, while other types are returned as the
        // driver gives them.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            else
                if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp) obj_result).getTime());
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Example: maxByCriteria(conn, null, "USER_ID") returns the largest USER_ID in the table, as a
     * Double when the driver reports a BigDecimal, or null for an empty table.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Assigns a new id taken from the table's sequence.
     *
     * @param _connection - DB connection object
     */
    public void newId(Connection _connection) throws SQLException {
        // Asks the default generator of SequenceGeneratorManager for a value of sequence
        // CENSAP_SEQ_SISMI_ADDRESS_MAIL, passing this class name and the caller's connection. The
        // value is stored through the setter, so the key is marked modified and included in the
        // next insert.
        setIdSismiAddressMail(SequenceGeneratorManager.getInstance().getDefaultGenerator().
                getSequence("CENSAP_SEQ_SISMI_ADDRESS_MAIL", this.getClass().getName(), _connection));
    }

    /**
     * Assigns a new id using a pooled connection.
     */
    public void newId() throws SQLException {
        // connection to db
        Pool refPool = Pool.getInstance();
        // The pooled connection is handed back in finally, also when the sequence call throws.
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * Reads one row ahead: ne records whether the result set is positioned on an unread row, so
     * hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Moving to the first row in the constructor means an empty result makes hasNext false
            // at once.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;

        }

        /**
         * Loads the current row into a new object before advancing, so that object never holds
         * data from the following row. Calling next when no row remains throws
         * NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CensapSismiAddressMail myCensapSismiAddressMail = new CensapSismiAddressMail();
                myCensapSismiAddressMail.loadResultSet(rs);
                ne = rs.next();
                return myCensapSismiAddressMail;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException {
            // The owning statement is fetched from the result set before the result set is closed,
            // and then both are closed.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
