/*
 * Maps one row of the CENOPE_DELI_SOLICITANTES table to an object and runs the JDBC work for it:
 * reading by key or by a free WHERE text, inserting, updating, deleting, counting and aggregating.
 * Every column is kept as a value plus a Null flag and a Modified flag. Setters and setNull
 * methods raise the Modified flag; loadResultSet and a successful insert or update clear it.
 * insert and update build their SQL only from modified columns and bind parameters in the same
 * fixed column order, so the column loop and the binding loop in each must stay in step. newId
 * fills the key from a database sequence; without it or setIdSolicitante, insert leaves
 * ID_SOLICITANTE out of its column list.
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
 * Holds one row's values and per-column flags. The static finders build new instances from result
 * sets, while the instance methods write this instance's values through the Connection the caller
 * passes. Apart from newId(), which borrows from Pool, none of these methods closes or commits
 * that Connection, so it stays with the caller.
 */
public class CenopeDeliSolicitantes {
    /**
     * Fixed statement used by insertAll; its eight placeholders are bound in this column order
     * whatever the Modified flags say.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DELI_SOLICITANTES(ID_SOLICITANTE,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,NOMBRE,TELEFONO,MAIL) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Used by delete; the single placeholder receives idSolicitante.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_DELI_SOLICITANTES WHERE ID_SOLICITANTE=?";
    /**
     * Used by read; with SELECT * the values are picked by column name in loadResultSet, so the
     * column order of the table does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_DELI_SOLICITANTES WHERE ID_SOLICITANTE=?";
    /**
     * Key value; it reads as 0 when the row holds NULL, so isNullIdSolicitante is the way to tell
     * a NULL key from a real 0. Like every column below, it has a Null flag, true on a new
     * instance, and a Modified flag, false on a new instance; insert and update consult the
     * Modified flag to choose columns.
     */
    private long idSolicitante;
    private boolean idSolicitanteNull = true;
    private boolean idSolicitanteModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    /**
     * Dates are held as java.sql.Date but bound as Timestamp, so any time of day stored here
     * reaches the database.
     */
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    private String nombre;
    private boolean nombreNull = true;
    private boolean nombreModified = false;
    private String telefono;
    private boolean telefonoNull = true;
    private boolean telefonoModified = false;
    private String mail;
    private boolean mailNull = true;
    private boolean mailModified = false;
    
    public long getIdSolicitante() {
        return idSolicitante;
    }

    /**
     * Marks the key as set and not NULL, so insert and update include ID_SOLICITANTE.
     */
    public void setIdSolicitante(long _idSolicitante) {
        this.idSolicitante = _idSolicitante;
        idSolicitanteModified = true;
        idSolicitanteNull = false;
    }

    /**
     * Sets Null in Field idSolicitante
     */
    public void setNullIdSolicitante() {
        // 0 is only a filler; the Null flag makes insert and update bind SQL NULL instead.
        idSolicitante = 0L;
        idSolicitanteModified = true;
        idSolicitanteNull = true;
    }

    /**
     * Sums the key column over the rows matching _where (SQL text without the WHERE keyword). When
     * no row matches, SUM is NULL and getDouble turns it into 0.0.
     */
    public static double sumIdSolicitante(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_SOLICITANTE");
    }
    
    
    /**
     * The only reliable NULL test for the key, since getIdSolicitante gives 0 for NULL.
     */
    public boolean isNullIdSolicitante() {
        return idSolicitanteNull;
    }

    
    public String getUpdateProgram() {
        // Returns "" both for a Java null and for the literal text "null", so the result cannot
        // separate these from an empty value.
        if (updateProgram == null) {
            return "";
        }
        if (updateProgram.equals("null")) {
            return "";
        }
        return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        updateProgramModified = true;
        // The Null flag follows the argument, so passing null here has the same effect as
        // setNullUpdateProgram.
        updateProgramNull = updateProgram == null;
    }

    /**
     * Sets Null in Field updateProgram
     */
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    
    /**
     * Reports the Null flag, which getUpdateProgram cannot show: a NULL and an empty string both
     * read as "" there.
     */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    
    public String getUpdateUser() {
        // Same mapping of null and the text "null" to "" as getUpdateProgram.
        if (updateUser == null) {
            return "";
        }
        if (updateUser.equals("null")) {
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = updateUser == null;
    }

    /**
     * Sets Null in Field updateUser
     */
    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    
    /**
     * Returns the stored object itself; it is null when the column is NULL.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Stores the Date as given, time of day included; setCreateDateExtended does exactly the same.
     */
    public void setCreateDate(Date _createDate) {
        this.createDate = _createDate;
        createDateModified = true;
        createDateNull = createDate == null;
    }

    public void setCreateDateExtended(Date _createDate) {
        this.createDate = _createDate;
        createDateModified = true;
        createDateNull = createDate == null;
    }
    
    /**
     * Sets Null in Field createDate
     */
    public void setNullCreateDate() {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    
    public boolean isNullCreateDate() {
        return createDateNull;
    }

    
    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date _updateDate) {
        // Unlike setCreateDate, the value first passes through
        // SQLLanguageHelper.simpleDateWithoutTime, and the Null flag is taken from that result.
        // Use setUpdateDateExtended to keep the Date unchanged.
        this.updateDate =  SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = updateDate == null;
    }

    public void setUpdateDateExtended(Date _updateDate) {
        // Stores the Date untouched; copy relies on this so the copied update date is not altered
        // by SQLLanguageHelper.
        this.updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = updateDate == null;
    }
    
    /**
     * Sets Null in Field updateDate
     */
    public void setNullUpdateDate() {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    
    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    
    public String getNombre() {
        // Same mapping of null and the text "null" to "" as getUpdateProgram.
        if (nombre == null) {
            return "";
        }
        if (nombre.equals("null")) {
            return "";
        }
        return nombre;
    }

    public void setNombre(String _nombre) {
        this.nombre = _nombre;
        nombreModified = true;
        nombreNull = nombre == null;
    }

    /**
     * Sets Null in Field nombre
     */
    public void setNullNombre() {
        nombre = null;
        nombreModified = true;
        nombreNull = true;
    }

    
    public boolean isNullNombre() {
        return nombreNull;
    }

    
    public String getTelefono() {
        // Same mapping of null and the text "null" to "" as getUpdateProgram.
        if (telefono == null) {
            return "";
        }
        if (telefono.equals("null")) {
            return "";
        }
        return telefono;
    }

    public void setTelefono(String _telefono) {
        this.telefono = _telefono;
        telefonoModified = true;
        telefonoNull = telefono == null;
    }

    /**
     * Sets Null in Field telefono
     */
    public void setNullTelefono() {
        telefono = null;
        telefonoModified = true;
        telefonoNull = true;
    }

    
    public boolean isNullTelefono() {
        return telefonoNull;
    }

    
    public String getMail() {
        // Same mapping of null and the text "null" to "" as getUpdateProgram.
        if (mail == null) {
            return "";
        }
        if (mail.equals("null")) {
            return "";
        }
        return mail;
    }

    public void setMail(String _mail) {
        this.mail = _mail;
        mailModified = true;
        mailNull = mail == null;
    }

    /**
     * Sets Null in Field mail
     */
    public void setNullMail() {
        mail = null;
        mailModified = true;
        mailNull = true;
    }

    
    public boolean isNullMail() {
        return mailNull;
    }

    
    /**
     * Obtains a copy of the object
     * @return The copy
     */
    public CenopeDeliSolicitantes copy() {
        // Each column is copied through a setter or setNull method, so every Modified flag on the
        // new object is true whatever the flags of this one; inserting the copy writes all eight
        // columns. String columns are read through the getters, so a stored text "null" arrives in
        // the copy as "" with its Null flag false.
        CenopeDeliSolicitantes newObj = new CenopeDeliSolicitantes();
        if (idSolicitanteNull)
        newObj.setNullIdSolicitante();
        else
        newObj.setIdSolicitante(this.getIdSolicitante());
        if (updateProgramNull)
        newObj.setNullUpdateProgram();
        else
        newObj.setUpdateProgram(this.getUpdateProgram());
        if (updateUserNull)
        newObj.setNullUpdateUser();
        else
        newObj.setUpdateUser(this.getUpdateUser());
        if (createDateNull)
        newObj.setNullCreateDate();
        else
        newObj.setCreateDate(this.getCreateDate());
        // The else branch uses setUpdateDateExtended so the time part of the date is copied as it
        // is.
        if (updateDateNull)
        newObj.setNullUpdateDate();
        else
        newObj.setUpdateDateExtended(this.getUpdateDate());
        if (nombreNull)
        newObj.setNullNombre();
        else
        newObj.setNombre(this.getNombre());
        if (telefonoNull)
        newObj.setNullTelefono();
        else
        newObj.setTelefono(this.getTelefono());
        if (mailNull)
        newObj.setNullMail();
        else
        newObj.setMail(this.getMail());
        return newObj;
    }


    /**
     * Called after a load or a successful insert or update, so the object counts as matching the
     * database and a following update writes nothing until a setter is called.
     */
    protected void resetModifiedFlags() {
        idSolicitanteModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateModified = false;
        updateDateModified = false;
        nombreModified = false;
        telefonoModified = false;
        mailModified = false;
    }

    /**
     * Called after delete, so a later insert on the same object lists every column again.
     */
    protected void setModifiedFlags() {
        idSolicitanteModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateModified = true;
        updateDateModified = true;
        nombreModified = true;
        telefonoModified = true;
        mailModified = true;
    }

    /**
     * Inserts a new row into the CENOPE_DELI_SOLICITANTES table
     * @param _connection The Connection to use
     * @return Always true
     * @throws SQLException When a SQLException occurs
     */
    public boolean insert(Connection _connection) throws SQLException {
        // These capacities, like the 48 below, are only starting sizes; StringBuffer grows as
        // needed.
        StringBuffer strColumns = new StringBuffer(103);
        StringBuffer strValues = new StringBuffer(24);
        // Separator written before each column and value: a space for the first one, a comma after
        // that. E.g. with CREATE_DATE, NOMBRE and MAIL modified the lists become `
        // "CREATE_DATE","NOMBRE","MAIL"` and ` ?,?,?`.
        char cFirstTime = ' ';
        // The current time is filled in only when the caller never touched createDate
        // (setNullCreateDate counts as touching it). setCreateDate also raises createDateModified,
        // so CREATE_DATE is then part of the insert and the column list is not empty.
        if (!createDateModified) {
            this.setCreateDate(new Date(System.currentTimeMillis()));
        }
        if (idSolicitanteModified) {
             /**
             * Construye el nombre de la columna
             */
            strColumns.append(cFirstTime);
            // Column names are written in double quotes here, which makes them exact-case
            // identifiers in standard SQL; update writes them without quotes.
            strColumns.append('"');
            strColumns.append("ID_SOLICITANTE");
            strColumns.append('"');
            /**
             * Construye la lista de valores
             */
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
             /**
             * Construye el nombre de la columna
             */
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            /**
             * Construye la lista de valores
             */
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
             /**
             * Construye el nombre de la columna
             */
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            /**
             * Construye la lista de valores
             */
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateModified) {
             /**
             * Construye el nombre de la columna
             */
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            /**
             * Construye la lista de valores
             */
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateModified) {
             /**
             * Construye el nombre de la columna
             */
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            /**
             * Construye la lista de valores
             */
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (nombreModified) {
             /**
             * Construye el nombre de la columna
             */
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NOMBRE");
            strColumns.append('"');
            /**
             * Construye la lista de valores
             */
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (telefonoModified) {
             /**
             * Construye el nombre de la columna
             */
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TELEFONO");
            strColumns.append('"');
            /**
             * Construye la lista de valores
             */
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (mailModified) {
             /**
             * Construye el nombre de la columna
             */
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MAIL");
            strColumns.append('"');
            /**
             * Construye la lista de valores
             */
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DELI_SOLICITANTES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        
        /**
         * Ejecuta el insert utilizando un PreparedStatement
         */
        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1. iIndex advances only for modified columns, in the
        // same column order as the lists above, so the nth ? receives the nth modified column.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idSolicitanteModified) {
                if (idSolicitanteNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSolicitante);
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, updateUser);
                iIndex++;
            }
            // When the defaulting step above ran, createDateNull is false here and the current
            // time is bound.
            if (createDateModified) {
                if (createDateNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                iIndex++;
            }
            if (updateDateModified) {
                if (updateDateNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                iIndex++;
            }
            if (nombreModified) {
                if (nombreNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, nombre);
                iIndex++;
            }
            if (telefonoModified) {
                if (telefonoNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, telefono);
                iIndex++;
            }
            if (mailModified) {
                if (mailNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, mail);
                iIndex++;
            }

            // If this throws, the finally still closes the statement and the Modified flags stay
            // set, so the same call can be repeated.
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Flags are cleared only after the statement ran, so a following update sends only columns
        // changed after this point.
        resetModifiedFlags();
        return true;
    }
    
    /**
     * Writes all eight columns with SQL_INSERT_ALL, ignoring the Modified flags. Unlike insert, it
     * does not default createDate, so an untouched createDate is inserted as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Each column binds NULL when its Null flag is set; positions 1 to 8 follow the column
            // order in SQL_INSERT_ALL.
            if (idSolicitanteNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idSolicitante);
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
            if (createDateNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            iIndex++;
            if (updateDateNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            iIndex++;
            if (nombreNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, nombre);
            iIndex++;
            if (telefonoNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, telefono);
            iIndex++;
            if (mailNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, mail);
            iIndex++;

            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Clearing the flags here too lets a following update send only later changes.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes only the modified columns to the row whose ID_SOLICITANTE equals the current key.
     * Returns true whether or not a statement was sent.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(119);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Unlike insert, the create date is filled only when it is both untouched and NULL. A
        // loaded row that already has CREATE_DATE keeps it; a loaded row with NULL CREATE_DATE
        // gets the current time and is therefore written by this update even if nothing else
        // changed.
        if (!createDateModified && createDateNull) {
            this.setCreateDate(new Date(System.currentTimeMillis()));
        }
        // Builds a SET list such as ` NOMBRE=?,TELEFONO=?` with the same space-then-comma
        // separator as insert.
        if (idSolicitanteModified) {
            /**
             * Construye el nombre de la columna
             */
            strSet.append(cFirstTime);
            strSet.append("ID_SOLICITANTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            /**
             * Construye el nombre de la columna
             */
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            /**
             * Construye el nombre de la columna
             */
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateModified) {
            /**
             * Construye el nombre de la columna
             */
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateModified) {
            /**
             * Construye el nombre de la columna
             */
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (nombreModified) {
            /**
             * Construye el nombre de la columna
             */
            strSet.append(cFirstTime);
            strSet.append("NOMBRE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (telefonoModified) {
            /**
             * Construye el nombre de la columna
             */
            strSet.append(cFirstTime);
            strSet.append("TELEFONO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (mailModified) {
            /**
             * Construye el nombre de la columna
             */
            strSet.append(cFirstTime);
            strSet.append("MAIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // With nothing modified, no statement is prepared and the flags are left as they are.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(59 + strSet.length());
            strSentence.append("UPDATE CENOPE_DELI_SOLICITANTES SET ");
            strSentence.append(strSet);
            // The key condition comes last, so its placeholder follows all SET placeholders. With
            // NOMBRE and TELEFONO modified, indexes 1 and 2 take their values and index 3 takes
            // idSolicitante.
            strSentence.append(" WHERE ID_SOLICITANTE=?");
            PreparedStatement psUpdate = null;
            // Variable used to set the question marks to the correct value
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idSolicitanteModified) {
                    if (idSolicitanteNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSolicitante);
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }
                if (createDateModified) {
                    if (createDateNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    iIndex++;
                }
                if (updateDateModified) {
                    if (updateDateNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                    iIndex++;
                }
                if (nombreModified) {
                    if (nombreNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, nombre);
                    iIndex++;
                }
                if (telefonoModified) {
                    if (telefonoNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, telefono);
                    iIndex++;
                }
                if (mailModified) {
                    if (mailNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, mail);
                    iIndex++;
                }
                // The key is bound with setLong, so its Null flag plays no part in the WHERE; a
                // key flagged NULL is sent as its filler value 0.
                psUpdate.setLong(iIndex, idSolicitante);
                iIndex++;
                // When no row matched, GcgcCorruptedRegisterException is thrown before
                // resetModifiedFlags, so the flags stay set.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_SOLICITANTES");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row whose ID_SOLICITANTE equals the current key and throws
     * GcgcCorruptedRegisterException when no row matched. The field values of this object are
     * kept.
     */
    public boolean delete(Connection connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idSolicitante);
            iIndex++;
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_SOLICITANTES");
            }
            
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Marking every column modified lets a later insert on this object put the whole row back.
        setModifiedFlags();
        return true;
    }

    /**
     * Searches for a row in the CENOPE_DELI_SOLICITANTES table using the primary key
     * @param _connection The Connection to use
     * @param _idSolicitante The primary key value
     * @return The row found, or null when there is none
     * @exception SQLException When a SQLException occurs
     */
    public static CenopeDeliSolicitantes read(Connection _connection, long _idSolicitante) throws SQLException {
        // Returns a new instance rather than filling this one, and only the first matching row is
        // used.
        CenopeDeliSolicitantes refCenopeDeliSolicitantes = new CenopeDeliSolicitantes();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idSolicitante);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeDeliSolicitantes.loadResultSet( rs);
        } else {
            // A key with no row gives null, not an exception.
            refCenopeDeliSolicitantes = null;
        }
        // Under JDBC rules, closing the PreparedStatement also closes its ResultSet.
        ps.close();
        return refCenopeDeliSolicitantes;
    }


    /**
     * Loads the current row in the selected result set
     * @param _rs The result set to use
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // Each getter is followed by wasNull, which refers to the last value read. getLong and the
        // other getters give 0 or null for NULL, so the flag is what records NULL.
        idSolicitante = _rs.getLong("ID_SOLICITANTE");
        idSolicitanteNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // For a non-NULL value getDate is called twice, and wasNull below refers to the second
        // call; in the NULL branch it refers to the single call. The flag is right in both cases,
        // and the value is copied into a new Date.
        if (_rs.getDate("CREATE_DATE") != null)
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        else
            createDate = null;
        createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null)
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            updateDate = null;
        updateDateNull = _rs.wasNull();
        nombre = _rs.getString("NOMBRE");
        nombreNull = _rs.wasNull();
        telefono = _rs.getString("TELEFONO");
        telefonoNull = _rs.wasNull();
        mail = _rs.getString("MAIL");
        mailNull = _rs.wasNull();
        // Clearing the flags makes the loaded object count as unchanged, so update writes nothing
        // until a setter is called.
        resetModifiedFlags();
        return ;
    }

    /**
     * Searches for rows in the CENOPE_DELI_SOLICITANTES table using the supplied condition and sort clause
     * @param _connection The Connection to use
     * @param _where The condition to use
     * @param _sort The clause to use
     * @return The rows obtained (encapsulated into objects)
     * @exception SQLException Excepcion de SQL
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // The where and sort texts go into the SQL as given, and the WHERE and ORDER BY keywords
        // are added here; null, empty or blank texts are left out. E.g. _where "NOMBRE='X'" and
        // _sort "MAIL" give SELECT * FROM CENOPE_DELI_SOLICITANTES WHERE NOMBRE='X'  ORDER BY
        // MAIL.
        String query = "SELECT * FROM CENOPE_DELI_SOLICITANTES ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        } 
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Every row is loaded into its own instance with cleared Modified flags; no match gives an
        // empty Vector.
        Vector myCenopeDeliSolicitanteses = new Vector();
        while (ls_rs.next()) {
            CenopeDeliSolicitantes myCenopeDeliSolicitantes = new CenopeDeliSolicitantes();
            myCenopeDeliSolicitantes.loadResultSet(ls_rs);
            myCenopeDeliSolicitanteses.addElement(myCenopeDeliSolicitantes);
        }
        // Result set and statement are closed here, unlike searchIterator, where they stay open.
        ls_rs.close();
        myStatement.close();
        return myCenopeDeliSolicitanteses;
    }


    /**
     * Searches for rows in the CENOPE_DELI_SOLICITANTES table using the supplied condition and sort clause.
     * The results are returned using a ISQLIterator.
     * @param _connection The Connection to use
     * @param _where The condition to use
     * @param _sort The clause to use
     * @return The rows obtained (encapsulated into objects)
     * @exception SQLException Excepcion de SQL
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)throws SQLException {
        // Builds the same query as search but loads rows one at a time. The statement and result
        // set stay open inside the returned SQLIterator, and the caller must call its close to
        // release both.
        String query = "SELECT * FROM CENOPE_DELI_SOLICITANTES ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        } 
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The SQLIterator constructor already moves to the first row.
        ISQLIterator itCenopeDeliSolicitanteses = new SQLIterator(ls_rs);
        return itCenopeDeliSolicitanteses;
    }


    /**
     * Counts rows in the CENOPE_DELI_SOLICITANTES table using the supplied condition clause
     * @param _connection The Connection to use
     * @param _where The condition to use
     * @return The number of rows
     * @exception SQLException Excepcion de SQL
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        // Same WHERE handling as search. COUNT(*) returns one row even when nothing matches, so
        // the single next() finds it and the count is 0.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_SOLICITANTES ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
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
     * Calculates the summatory of a defined column in the CENOPE_DELI_SOLICITANTES table using the supplied condition clause
     * @param _connection The Connection to use
     * @param _where The condition to use
     * @param _columnName
     * @return The sumatory
     * @exception SQLException Excepcion de SQL
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // The column name goes into the SQL as given; getDouble turns the NULL sum of an empty
        // match into 0.0.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DELI_SOLICITANTES ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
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
     * Obtains an aggretate function of a defined column in the <TT>CenopeDeliSolicitantes</TT> table using the supplied condition clause.
     * @param _connection The Connection to use
     * @param _where The condition to use
     * @param _columnName
     * @param _function The aggregate function to apply
     * @return The calculated value
     * @exception SQLException Excepcion de SQL
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        // _function and _columnName go into the SQL as given; maxByCriteria and minByCriteria pass
        // MAX and MIN.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DELI_SOLICITANTES ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // With no row, obj_result stays null.
        if (ls_rs.next()) {
            // NUMERIC results come back as BigDecimal and are returned as Double; timestamps are
            // returned as java.sql.Date built from their milliseconds. Other types, and null for a
            // NULL result, are returned as the driver gives them.
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }


    /**
     * Obtains the max value of a defined column in the <TT>CenopeDeliSolicitantes</TT> table using the supplied condition clause.
     * @param _connection The Connection to use
     * @param _where The condition to use
     * @param _columnName
     * @return The max value
     * @exception SQLException Excepcion de SQL
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // MAX over no matching rows is NULL, so the result is then null.
        return functionByCriteria( _connection, _where, _columnName, "MAX");
    }


    /**
     * Obtains the min value of a defined column in the <TT>CenopeDeliSolicitantes</TT> table using the supplied condition clause.
     * @param _connection The Connection to use
     * @param _where The condition to use
     * @param _columnName
     * @return The min value
     * @exception SQLException Excepcion de SQL
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // MIN over no matching rows is NULL, so the result is then null.
        return functionByCriteria( _connection, _where, _columnName, "MIN");
    }



    /**
     * Takes the next value of the cenope_seq_deli_solicitantes sequence from the default generator
     * of SequenceGeneratorManager, passing this class's name. It stores the value through
     * setIdSolicitante, so the next insert includes the key.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdSolicitante( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "cenope_seq_deli_solicitantes", this.getClass().getName(), _connection));
    }

    public void newId() throws SQLException {
        // Borrows a connection from Pool for the sequence call and hands it back in the finally
        // block, also when newId(Connection) throws. The null check skips the hand-back when
        // getConnection itself failed.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }


    /** 
     * 
     * Encapsulates a ResultSet and provides an iterative 
     * access to a set of objects of type CenopeDeliSolicitantes
     */
    protected static class SQLIterator implements ISQLIterator {
        /**
         * Source rows; the iterator holds this result set and its statement from construction
         * until close.
         */
        ResultSet rs;
        /**
         * True while rs is on a row not yet returned; hasNext reports this one-row read-ahead.
         */
        boolean ne;


        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Reading ahead here lets hasNext answer without moving the cursor.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            // Loads the current row, then advances so ne describes the following one. Calling next
            // after the last row throws NoSuchElementException.
            if (hasNext()) {
                CenopeDeliSolicitantes myCenopeDeliSolicitantes = new CenopeDeliSolicitantes();
                myCenopeDeliSolicitantes.loadResultSet( rs);
                ne = rs.next();
                return myCenopeDeliSolicitantes;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            // The statement is fetched before rs.close because JDBC methods called on a closed
            // ResultSet throw SQLException. Closing it releases what searchIterator opened.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
