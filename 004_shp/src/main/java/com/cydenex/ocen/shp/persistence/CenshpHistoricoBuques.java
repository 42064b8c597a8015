/*
 * Maps one row of table CENSHP_HISTORICO_BUQUES onto an object that keeps three fields per column:
 * a value, a null flag and a modified flag. Setters raise the modified flag, and insert and update
 * build their SQL from only the modified columns. They bind parameters in the same order in which
 * the column list was built. OPTIMIST_LOCK acts as a version number: insert writes 1, while update
 * and delete match the row on both ID_HISTORIC and the held lock and throw
 * GcgcCorruptedRegisterException when no row matches. read, search and loadResultSet fill objects
 * from query results, the static aggregate helpers append a caller-supplied WHERE text to a fixed
 * SELECT, and newId takes the key from the CENSHP_SEQ_HISTORICO_BUQUES sequence.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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
import java.util.Vector;

public class CenshpHistoricoBuques {
    /**
     * Fixed nine-column INSERT used by insertAll; the order of its placeholders is the order in
     * which insertAll binds its values, so the two must change together.
     */
    private static final String SQL_INSERT_ALL =
            "INSERT INTO CENSHP_HISTORICO_BUQUES(" +
                "ID_HISTORIC,ID_INV_BUQUE,STATUS,FEC_HOR_ACT," +
                "COD_USUARIO_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,COMENTARIO,OPTIMIST_LOCK" +
            ") " +
            "VALUES(?,?,?,?,?,?,?,?,?)";

    /**
     * Matches on both the key and the lock, so a row whose lock has moved on since this object got
     * its value is not deleted.
     */
    private static final String SQL_DELETE =
        "DELETE FROM " +
        "CENSHP_HISTORICO_BUQUES " +
        "WHERE ID_HISTORIC=? AND OPTIMIST_LOCK=?";

    /**
     * Primary-key lookup used by read.
     */
    private static final String SQL_READ =
        "SELECT * FROM " +
        "CENSHP_HISTORICO_BUQUES " +
        "WHERE ID_HISTORIC=?";

    /**
     * Each column follows this pattern. The null flag starts true, so a new object reads as
     * all-null. The modified flag starts false and decides whether insert and update include the
     * column. Numeric columns hold 0 in the value field while flagged null.
     */
    private long idHistoric;
    private boolean idHistoricNull = true;
    private boolean idHistoricModified = false;

    private long idInvBuque;
    private boolean idInvBuqueNull = true;
    private boolean idInvBuqueModified = false;

    private long status;
    private boolean statusNull = true;
    private boolean statusModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;

    private String comentario;
    private boolean comentarioNull = true;
    private boolean comentarioModified = false;


    // Getters and Setters
    public long getIdHistoric() {
        return idHistoric;
    }

    public void setIdHistoric(long _idHistoric) {
        // Any explicit set, even to the value already held, marks the column for writing by the
        // next insert or update.
        idHistoric = _idHistoric;        idHistoricModified = true;
        idHistoricNull = false;
    }

    public void setNullIdHistoric() {
        // Clearing still counts as a modification, so the next insert or update writes SQL NULL
        // for this column instead of leaving it out.
        idHistoric = 0;
        idHistoricModified = true;
        idHistoricNull = true;
    }

    /**
     * Returns the summatory for field "idHistoric" with an where clause
     * @param _connection An open connection with the database
     * @param _where The where clause of the query
     * @return The summatory value of field idHistoric
     * @throws SQLException
     */
    public static double sumIdHistoric(Connection _connection,String _where)
        throws SQLException {
        // Delegates to sumByCriteria; the where text goes into the SQL exactly as written, and if
        // no rows match the result is 0.0.
        return sumByCriteria(_connection,_where,"ID_HISTORIC");
    }

    public boolean isNullIdHistoric() {
        return idHistoricNull;
    }

    public long getIdInvBuque() {
        return idInvBuque;
    }

    public void setIdInvBuque(long _idInvBuque) {
        idInvBuque = _idInvBuque;        idInvBuqueModified = true;
        idInvBuqueNull = false;
    }

    public void setNullIdInvBuque() {
        idInvBuque = 0;
        idInvBuqueModified = true;
        idInvBuqueNull = true;
    }

    /**
     * Returns the summatory for field "idInvBuque" with an where clause
     * @param _connection An open connection with the database
     * @param _where The where clause of the query
     * @return The summatory value of field idInvBuque
     * @throws SQLException
     */
    public static double sumIdInvBuque(Connection _connection,String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"ID_INV_BUQUE");
    }

    public boolean isNullIdInvBuque() {
        return idInvBuqueNull;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long _status) {
        status = _status;        statusModified = true;
        statusNull = false;
    }

    public void setNullStatus() {
        status = 0;
        statusModified = true;
        statusNull = true;
    }

    /**
     * Returns the summatory for field "status" with an where clause
     * @param _connection An open connection with the database
     * @param _where The where clause of the query
     * @return The summatory value of field status
     * @throws SQLException
     */
    public static double sumStatus(Connection _connection,String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"STATUS");
    }

    public boolean isNullStatus() {
        return statusNull;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = _fecHorAct;        fecHorActModified = true;
        // The null flag follows the argument, so passing null here has the same effect as
        // setNullFecHorAct.
        fecHorActNull = fecHorAct == null;
    }

    public void setFecHorActExtended(Date _fecHorAct) {
        // Performs exactly the same steps as setFecHorAct.
        fecHorAct = _fecHorAct;        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }

    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    public String getCodUsuarioAct() {
        // Both a real null and the literal text "null" read back as an empty string; use
        // isNullCodUsuarioAct to tell a stored NULL apart from an empty value.
        if (codUsuarioAct==null) return "";
        else if (codUsuarioAct.equals("null")) return "";
        else return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;        codUsuarioActModified = true;
        codUsuarioActNull = codUsuarioAct == null;
    }

    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        // insert, insertAll and update overwrite this value themselves; a value set here matters
        // only as the lock that update and delete match in their WHERE clause.
        optimistLock = _optimistLock;        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Returns the summatory for field "optimistLock" with an where clause
     * @param _connection An open connection with the database
     * @param _where The where clause of the query
     * @return The summatory value of field optimistLock
     * @throws SQLException
     */
    public static double sumOptimistLock(Connection _connection,
        String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }

    public void setFecHorCreacion(Date _fecHorCreacion) {
        // The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
        // and the null flag comes from that result; setFecHorCreacionExtended stores its argument
        // unchanged.
        fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        fecHorCreacionModified = true;
        fecHorCreacionNull = fecHorCreacion == null;
    }

    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;        fecHorCreacionModified = true;
        fecHorCreacionNull = fecHorCreacion == null;
    }

    public void setNullFecHorCreacion() {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }

    public String getProgramaAct() {
        if (programaAct==null) return "";
        else if (programaAct.equals("null")) return "";
        else return programaAct;
    }

    public void setProgramaAct(String _programaAct) {
        // A null argument sets the null flag, with the same effect as setNullProgramaAct.
        programaAct = _programaAct;        programaActModified = true;
        programaActNull = programaAct == null;
    }

    public void setNullProgramaAct() {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    public boolean isNullProgramaAct() {
        return programaActNull;
    }

    public String getComentario() {
        if (comentario==null) return "";
        else if (comentario.equals("null")) return "";
        else return comentario;
    }

    public void setComentario(String _comentario) {
        comentario = _comentario;        comentarioModified = true;
        comentarioNull = comentario == null;
    }

    public void setNullComentario() {
        comentario = null;
        comentarioModified = true;
        comentarioNull = true;
    }

    public boolean isNullComentario() {
        return comentarioNull;
    }

    /**
     * Copy the current object
     * @return A new object with the same property
     */
    public CenshpHistoricoBuques copy() {
        // Each column is rebuilt through a public setter, so every column of the new object is
        // marked modified whatever its state in the source, and inserting the copy writes all
        // columns. String columns are read through their getters, so a value holding the text
        // "null" arrives in the copy as an empty string.
        CenshpHistoricoBuques newObj = new CenshpHistoricoBuques();


        if (idHistoricNull) newObj.setNullIdHistoric ();
        else newObj.setIdHistoric (getIdHistoric ());

        if (idInvBuqueNull) newObj.setNullIdInvBuque ();
        else newObj.setIdInvBuque (getIdInvBuque ());

        if (statusNull) newObj.setNullStatus ();
        else newObj.setStatus (getStatus ());

        if (fecHorActNull) newObj.setNullFecHorAct ();
        else newObj.setFecHorAct (getFecHorAct ());

        if (codUsuarioActNull) newObj.setNullCodUsuarioAct ();
        else newObj.setCodUsuarioAct (getCodUsuarioAct ());

        if (optimistLockNull) newObj.setNullOptimistLock ();
        else newObj.setOptimistLock (getOptimistLock ());

        if (fecHorCreacionNull) newObj.setNullFecHorCreacion ();
        else newObj.setFecHorCreacionExtended (getFecHorCreacion ());

        if (programaActNull) newObj.setNullProgramaAct ();
        else newObj.setProgramaAct (getProgramaAct ());

        if (comentarioNull) newObj.setNullComentario ();
        else newObj.setComentario (getComentario ());


        return newObj;
    }

    /**
     * Insert the current object into the database.
     * If the field id is modified, the new value is not validated
     * @param _connection An open connection with the database
     * @return Always true
     * @throws SQLException
     */
    public boolean insert(Connection _connection)
        throws SQLException {
        StringBuffer strColumns= new StringBuffer(133);
        StringBuffer strValues= new StringBuffer(27);
        // Holds the separator written before the next column: a space for the first entry and a
        // comma after that, so the list never starts with a comma.
        char cFirstTime=' ';

        // An unset FEC_HOR_ACT is filled with the current time, which also marks it modified, so
        // every insert writes this column; a value of null set explicitly counts as set, and NULL
        // is then written.
        if(!fecHorActModified) setFecHorAct(new Date(System.currentTimeMillis()));


        // Only modified columns are named; a column left out of the INSERT gets whatever the
        // database supplies for an omitted column.
        if (idHistoricModified) {
            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes here, which makes them case-sensitive SQL
            // identifiers; the UPDATE path writes them unquoted.
            strColumns.append('"');
            strColumns.append("ID_HISTORIC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (idInvBuqueModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INV_BUQUE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (statusModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("STATUS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if (comentarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COMENTARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // optimist lock is always inserted
        strColumns.append(cFirstTime);
        // The lock column is appended after every other column, so its placeholder is always the
        // final parameter bound below. Example: if the caller set only STATUS and COMENTARIO, the
        // list is STATUS, FEC_HOR_ACT, COMENTARIO, OPTIMIST_LOCK, with four placeholders.
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';


        // Now the insertion
        StringBuffer strSentence= new StringBuffer(47+strColumns.length()+strValues.length()); // Actually it's only needed 47
        strSentence.append("INSERT INTO CENSHP_HISTORICO_BUQUES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps=null;
        int iIndex=1;
        try {
            // Binding walks the columns in exactly the order they were appended above, and iIndex
            // advances only for included columns. In the example, STATUS is parameter 1,
            // FEC_HOR_ACT 2, COMENTARIO 3 and the lock 4. Reordering one block without the other
            // would bind values to the wrong columns.
            ps=_connection.prepareStatement(strSentence.toString());

            if (idHistoricModified) {
                if (idHistoricNull)
                 ps.setNull(iIndex,Types.NUMERIC);
                else
                 ps.setLong(iIndex,idHistoric);
                iIndex++;
            }

            if (idInvBuqueModified) {
                if (idInvBuqueNull)
                 ps.setNull(iIndex,Types.NUMERIC);
                else
                 ps.setLong(iIndex,idInvBuque);
                iIndex++;
            }

            if (statusModified) {
                if (statusNull)
                 ps.setNull(iIndex,Types.NUMERIC);
                else
                 ps.setLong(iIndex,status);
                iIndex++;
            }

            // The java.sql.Date is widened to a Timestamp, so the time of day is sent along with
            // the date.
            if (fecHorActModified) {
                if (fecHorActNull)
                 ps.setNull(iIndex,Types.DATE);
                else
                 ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                 ps.setNull(iIndex,Types.VARCHAR);
                else
                 ps.setString(iIndex,codUsuarioAct);
                iIndex++;
            }

            // Also sent as a Timestamp, so any time part kept by the Extended setter or by loading
            // reaches the database.
            if (fecHorCreacionModified) {
                if (fecHorCreacionNull)
                 ps.setNull(iIndex,Types.DATE);
                else
                 ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
                iIndex++;
            }

            if (programaActModified) {
                if (programaActNull)
                 ps.setNull(iIndex,Types.VARCHAR);
                else
                 ps.setString(iIndex,programaAct);
                iIndex++;
            }

            if (comentarioModified) {
                if (comentarioNull)
                 ps.setNull(iIndex,Types.VARCHAR);
                else
                 ps.setString(iIndex,comentario);
                iIndex++;
            }

            // on insert the optimist lock always starts at 1
            ps.setLong(iIndex,1);
            // The object's lock becomes 1 before executeUpdate runs, so it reads 1 even if the
            // insert then throws.
            setOptimistLock(1);


            ps.executeUpdate();
        } finally {
            // The statement is closed in finally, whether or not the insert succeeds; the
            // connection stays open and remains the caller's to manage.
            if (ps!=null) ps.close();
        }
        return true;
    }

    /**
     * Insert the current object into the database.
     * If the field id is modified, the value must be already validated
     * @param _connection An open connection with the database
     * @return Always true
     * @throws SQLException
     */
    public boolean insertAll(Connection _connection)
        throws SQLException {

        PreparedStatement ps=null;
        int iIndex=1;
        try {
            // Unlike insert, every column is bound from its null flag alone, ignoring the modified
            // flags. FEC_HOR_ACT is not filled with the current time here, so a column never set,
            // including ID_HISTORIC, goes in as NULL.
            ps=_connection.prepareStatement(SQL_INSERT_ALL);

                if (idHistoricNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,idHistoric);
                iIndex++;

                if (idInvBuqueNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,idInvBuque);
                iIndex++;

                if (statusNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,status);
                iIndex++;

                if (fecHorActNull)
                    ps.setNull(iIndex,Types.DATE);
                else
                    ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                iIndex++;

                if (codUsuarioActNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex,codUsuarioAct);
                iIndex++;

                if (fecHorCreacionNull)
                    ps.setNull(iIndex,Types.DATE);
                else
                    ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
                iIndex++;

                if (programaActNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex,programaAct);
                iIndex++;

                if (comentarioNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex,comentario);
                iIndex++;

                // on insert the optimist lock always starts at 1
                ps.setLong(iIndex,1);
            // As in insert, the held lock becomes 1 before the statement runs.
            setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps!=null) ps.close();
        }
        return true;
    }

    /**
     * Update the current object in the database.
     * If the field id is modified, the new value is not validated
     * @param _connection An open connection with the database
     * @return Always true
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException If no rows where updated
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet=new StringBuffer(151);
        // Uses the same scheme as insert: a leading space for the first entry, then commas.
        char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        // Starts at 1, so the written lock returns to 1 when the held value is 99 or more.
        long lNextOptimistLock=1;

        // Because this sets FEC_HOR_ACT and marks it modified, the SET list always holds at least
        // one column besides the lock, so hasColumnToUpdate is always true by the time it is
        // checked.
        if(!fecHorActModified) { setFecHorAct(new Date(System.currentTimeMillis()));  }

        if (idHistoricModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_HISTORIC");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (idInvBuqueModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INV_BUQUE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (statusModified) {
            strSet.append(cFirstTime);
            strSet.append("STATUS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if (comentarioModified) {
            strSet.append(cFirstTime);
            strSet.append("COMENTARIO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        //optimist lock always modified
        strSet.append(cFirstTime);
        // The lock placeholder follows the last SET column and comes before the two WHERE
        // placeholders, which fixes the final three bind positions.
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");


        if (hasColumnToUpdate) {
            StringBuffer strSentence=new StringBuffer(75+strSet.length()); // Actually it's only needed 75
            strSentence.append("UPDATE CENSHP_HISTORICO_BUQUES SET ");
            strSentence.append(strSet);
            // The key and the held lock are the last two parameters, after the new lock value.
            strSentence.append(" WHERE ID_HISTORIC=? AND OPTIMIST_LOCK=?");

            PreparedStatement ps=null;
            int iIndex=1;
            try {
                ps=_connection.prepareStatement(strSentence.toString());

                // Binds in the same order as the SET list above, and each block advances iIndex
                // only when its column was included.
                if (idHistoricModified) {
                    if (idHistoricNull)
                     ps.setNull(iIndex,Types.NUMERIC);
                    else
                     ps.setLong(iIndex,idHistoric);
                    iIndex++;
                }

                if (idInvBuqueModified) {
                    if (idInvBuqueNull)
                     ps.setNull(iIndex,Types.NUMERIC);
                    else
                     ps.setLong(iIndex,idInvBuque);
                    iIndex++;
                }

                if (statusModified) {
                    if (statusNull)
                     ps.setNull(iIndex,Types.NUMERIC);
                    else
                     ps.setLong(iIndex,status);
                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull)
                     ps.setNull(iIndex,Types.DATE);
                    else
                     ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }

                if (codUsuarioActModified) {
                    if (codUsuarioActNull)
                     ps.setNull(iIndex,Types.VARCHAR);
                    else
                     ps.setString(iIndex,codUsuarioAct);
                    iIndex++;
                }

                if (fecHorCreacionModified) {
                    if (fecHorCreacionNull)
                     ps.setNull(iIndex,Types.DATE);
                    else
                     ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
                    iIndex++;
                }

                if (programaActModified) {
                    if (programaActNull)
                     ps.setNull(iIndex,Types.VARCHAR);
                    else
                     ps.setString(iIndex,programaAct);
                    iIndex++;
                }

                if (comentarioModified) {
                    if (comentarioNull)
                     ps.setNull(iIndex,Types.VARCHAR);
                    else
                     ps.setString(iIndex,comentario);
                    iIndex++;
                }

                // the lock cycles from 1 to 99
                if (optimistLock<99) {
                    // Example: a held lock of 5 writes 6, while a held lock of 99 keeps
                    // lNextOptimistLock at 1 and the cycle starts over.
                    lNextOptimistLock=optimistLock+1;
                }
                ps.setLong(iIndex,lNextOptimistLock);
                iIndex++;

                // The WHERE clause uses the field as it stands now, so after setIdHistoric has
                // changed the key, the row matched is the one with the new key.
                ps.setLong(iIndex,idHistoric);
                iIndex++;

                // Matching on the held lock means the row changes only if no other writer has
                // advanced OPTIMIST_LOCK since this object got its value.
                ps.setLong(iIndex,optimistLock);

                // Now we run the query
                if (ps.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_HISTORICO_BUQUES");

            } finally {
                // Zero rows means the key is gone or the lock differs; the exception passes
                // through this finally, so the held lock is left as it was.
                if (ps!=null) ps.close();
            }
            // The held lock advances only after a successful update, which keeps it equal to the
            // stored value for the next update or delete.
            setOptimistLock(lNextOptimistLock);
        }


        // The modified flags are not cleared, so a later update on the same object writes the same
        // columns again.
        return true;
    }
    /**
     * Delete the current object of the database. Only the id and the optimist lock are used
     * @param _connection An open connection with the database
     * @return Always true
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException If no rows where deleted
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps=null;
        int iIndex=1;
        try {
            // Binds only the key and the held lock; other fields and the modified flags play no
            // part.
            ps=_connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex,idHistoric);
            iIndex++;

            // If the stored lock differs from the held one, or the row is gone, nothing is deleted
            // and GcgcCorruptedRegisterException is thrown.
            ps.setLong(iIndex,optimistLock);

            // Now we run the query
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_HISTORICO_BUQUES");
        } finally {
            if (ps!=null) ps.close();
        }
        return true;
    }
    /**
     * Returns a new object with the given data
     * @param _connection An open connection with the database
     * @param _idHistoric PK of the table

     * @return The object or null if no register in the database
     * @throws SQLException
     */
    public static CenshpHistoricoBuques read(Connection _connection,
        long _idHistoric)
        throws SQLException {
        // The object is created before the query and replaced by null when no row matches, so
        // callers must check the result for null.
        CenshpHistoricoBuques refCenshpHistoricoBuques=new CenshpHistoricoBuques();

        PreparedStatement ps=null;
        int iIndex=1;
        ps=_connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idHistoric);
        iIndex++;

        ResultSet rs=ps.executeQuery();
        // The key is the primary key, so at most one row is expected, and only the first is
        // loaded.
        if (rs.next()) {
            refCenshpHistoricoBuques.loadResultSet(rs);
        } else {
            refCenshpHistoricoBuques=null;
        }
        // Closing the statement also closes its ResultSet under JDBC rules.
        ps.close();
        return refCenshpHistoricoBuques;
    }

    public void loadResultSet(ResultSet _rs) throws SQLException {
        // Columns are read by name, so any result set passed in must expose these names. Each
        // wasNull call must come right after the read of its own column, because it reports only
        // the last value read. Loading leaves the modified flags untouched; an object built by
        // read or search has none set, so a following update writes FEC_HOR_ACT, the lock and only
        // what is set afterwards.
        idHistoric = _rs.getLong("ID_HISTORIC");
        idHistoricNull = _rs.wasNull();

        idInvBuque = _rs.getLong("ID_INV_BUQUE");
        idInvBuqueNull = _rs.wasNull();

        status = _rs.getLong("STATUS");
        statusNull = _rs.wasNull();

        // getTimestamp is called twice and wasNull below reflects the second call; the Timestamp
        // is narrowed back to a java.sql.Date that holds the same milliseconds.
        if (_rs.getTimestamp("FEC_HOR_ACT") != null)
            fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();

        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        if (_rs.getTimestamp("FEC_HOR_CREACION") != null)
            fecHorCreacion = new Date(_rs.getTimestamp("FEC_HOR_CREACION").getTime());
        else
            fecHorCreacion = null;

        // As with FEC_HOR_ACT, this flag reflects the second getTimestamp read.
        fecHorCreacionNull = _rs.wasNull();

        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();

        comentario = _rs.getString("COMENTARIO");
        comentarioNull = _rs.wasNull();

    }

    // Search Functions
    public static Vector search(Connection _connection,
        String _where,String _sort)
        throws SQLException {

        // The where and sort texts are inserted into the SQL exactly as given, without parameters;
        // a null or blank text drops its clause.
        String query="SELECT * FROM CENSHP_HISTORICO_BUQUES ";

        if (_where!=null && _where.trim().length()>0) {
            query+="WHERE "+_where+" ";
        }
        if (_sort!=null && _sort.trim().length()>0) {
            query+=" ORDER BY "+_sort+" ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // Each row becomes a new object filled by loadResultSet; when no rows match, the result is
        // an empty Vector, not null.
        Vector myCenshpHistoricoBuqueses=new Vector();

        while (ls_rs.next()) {
            CenshpHistoricoBuques myCenshpHistoricoBuques=new CenshpHistoricoBuques();
            myCenshpHistoricoBuques.loadResultSet(ls_rs);
            myCenshpHistoricoBuqueses.addElement(myCenshpHistoricoBuques);
        }

        ls_rs.close();
        myStatement.close();

        return myCenshpHistoricoBuqueses;
    }

    public static long countByCriteria(Connection _connection,
        String _where)
        throws SQLException {

        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_HISTORICO_BUQUES ";

        if (_where!=null && _where.trim().length()>0) {
            query+="WHERE "+_where+" ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // COUNT(*) always returns exactly one row, so next is called without checking its result.
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    // Calculation Functions
    private static double sumByCriteria(Connection _connection,
        String _where,String _columnName)
        throws SQLException {

        // The column name is concatenated into the SQL; within this class the only callers are the
        // sum methods, which pass fixed column names.
        String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENSHP_HISTORICO_BUQUES ";

        if (_where!=null && _where.trim().length()>0) {
            query+="WHERE "+_where+" ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no rows yields SQL NULL, which getDouble returns as 0.0, so an empty match and
        // a true total of zero look the same.
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }
    private static Object functionByCriteria(Connection _connection,
        String _where,String _columnName,String _function)
        throws SQLException {

        // Both the function and the column name are concatenated; within this class the function
        // is only MAX or MIN, while the column name comes from the public caller as given.
        String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSHP_HISTORICO_BUQUES ";

        if (_where!=null && _where.trim().length()>0) {
            query+="WHERE "+_where+" ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        Object obj_result=null;

        if (ls_rs.next()) {
            // A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date,
            // matching the types the getters use. Any other type is returned as the driver gives
            // it, and a NULL aggregate gives null.
            obj_result=ls_rs.getObject("CALCULATION");
            if ( obj_result instanceof BigDecimal )
                obj_result=new Double(((BigDecimal)obj_result).doubleValue());
            else if ( obj_result instanceof Timestamp )
                obj_result=new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }


    public static Object maxByCriteria(Connection _connection,
        String _where,String _columnName)
        throws SQLException {
        // Returns whatever functionByCriteria produces, so callers must cast by the column's type:
        // Double for numeric columns and Date for date columns.
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }
    public static Object minByCriteria(Connection _connection,
        String _where,String _columnName)
        throws SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Method that associates a new Id to the variable proided by next select in
     * CENSHP_SEQ_HISTORICO_BUQUES.
     * @param _connection An open connection with the database
     */

    public void newId(java.sql.Connection _connection)
        throws java.sql.SQLException {

        Connection conn = null;
        ResultSet rs = null;
        Statement st = null;
        try  {

            st = _connection.createStatement();
            // Each call takes one value from the sequence. The value goes through setIdHistoric,
            // which marks the key modified so the next insert includes it; if no row comes back,
            // the key is left as it was.
            rs = st.executeQuery("SELECT CENSHP_SEQ_HISTORICO_BUQUES.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdHistoric(rs.getLong(1));
            }
            rs.close();
        } finally {
            // Closing the statement also closes its ResultSet, so the result set is released on
            // the error path too.
            if (st!=null) st.close();
        }
    }

    // Functions without connections
    public void newId() throws SQLException {
        // Borrows a connection from the shared Pool for this single query and hands it back in
        // finally, so it is returned even when the sequence query throws.
        Pool refPool=Pool.getInstance();
        Connection conn=null;
        try {
            conn=refPool.getConnection();
            // This qualified call selects the one-argument overload on this same object.
            CenshpHistoricoBuques.this.newId(conn);
        } finally {
            if (conn!=null) refPool.freeConnection(conn);
        }
    }
}
