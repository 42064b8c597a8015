package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
 * Class for a table's record manipulation (CENOPE_INGE_REL_INGE)
 */
public class CenopeIngeRelInge
{
    //******************************************************************************************
    // User defined class members
    //******************************************************************************************

    /** Insert SQL base statement */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_REL_INGE(ID_INGE_ORIG,ID_INGE_ASOC,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";

    /** Delete SQL statement */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_REL_INGE WHERE ID_INGE_ORIG=? AND ID_INGE_ASOC=? AND OPTIMIST_LOCK=?";

    /** Read SQL statement */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_REL_INGE WHERE ID_INGE_ORIG=? AND ID_INGE_ASOC=?";


    //******************************************************************************************
    // Class members
    //******************************************************************************************
    /** Member variable for column "ID_INGE_ORIG" */
    private long idIngeOrig;

    /** flag for a null value in column "ID_INGE_ORIG" */
    private boolean idIngeOrigNull = true;

    /** flag used to know if column ID_INGE_ORIG if modified */
    private boolean idIngeOrigModified;

    /** Member variable for column "ID_INGE_ASOC" */
    private long idIngeAsoc;

    /** flag for a null value in column "ID_INGE_ASOC" */
    private boolean idIngeAsocNull = true;

    /** flag used to know if column ID_INGE_ASOC if modified */
    private boolean idIngeAsocModified;

    /** Member variable for column "COD_USUARIO_ACT" */
    private String codUsuarioAct;

    /** flag for a null value in column "COD_USUARIO_ACT" */
    private boolean codUsuarioActNull = true;

    /** flag used to know if column COD_USUARIO_ACT if modified */
    private boolean codUsuarioActModified;

    /** Member variable for column "FEC_HOR_ACT" */
    private Date fecHorAct;

    /** flag for a null value in column "FEC_HOR_ACT" */
    private boolean fecHorActNull = true;

    /** flag used to know if column FEC_HOR_ACT if modified */
    private boolean fecHorActModified;

    /** Member variable for column "OPTIMIST_LOCK" */
    private long optimistLock;

    /** flag for a null value in column "OPTIMIST_LOCK" */
    private boolean optimistLockNull = true;

    /** flag used to know if column OPTIMIST_LOCK if modified */
    private boolean optimistLockModified;


    //******************************************************************************************
    // Access methods
    //******************************************************************************************
    /**
     * Get method for column ID_INGE_ORIG.
     *
     * @return Value for column ID_INGE_ORIG (if available)
     * @see #isNullIdIngeOrig
     */
    public long getIdIngeOrig()
    {
        return idIngeOrig;
    }

    /**
     * Set method for column ID_INGE_ORIG.
     *
     * @param idIngeOrig_ Value for column ID_INGE_ORIG
     */
    public void setIdIngeOrig(long idIngeOrig_)
    {
        idIngeOrig = idIngeOrig_;
        idIngeOrigModified = true;
        idIngeOrigNull = false;
    }

    /**
     * Set a null value in ID_INGE_ORIG
     *
     */
    public void setNullIdIngeOrig()
    {
        idIngeOrig = 0;
        idIngeOrigModified = true;
        idIngeOrigNull = true;
    }

    /**
     * Get the SUM of column ID_INGE_ORIG.
     *
     * @param conn Connection to the DataBase
     * @param where criteria for the select (optional)
     * @return SUM of ID_INGE_ORIG
     * @see #isNullIdIngeOrig
     */
     public static double sumIdIngeOrig(Connection conn, String where)
     throws SQLException
     {
         return sumByCriteria(conn, where, "ID_INGE_ORIG");
     }

    /**
     * Return if the ID_INGE_ORIG column is a null value
     *
     * @return true if the column is null
     */
    public boolean isNullIdIngeOrig()
    {
        return idIngeOrigNull;
    }

    /**
     * Get method for column ID_INGE_ASOC.
     *
     * @return Value for column ID_INGE_ASOC (if available)
     * @see #isNullIdIngeAsoc
     */
    public long getIdIngeAsoc()
    {
        return idIngeAsoc;
    }

    /**
     * Set method for column ID_INGE_ASOC.
     *
     * @param idIngeAsoc_ Value for column ID_INGE_ASOC
     */
    public void setIdIngeAsoc(long idIngeAsoc_)
    {
        idIngeAsoc = idIngeAsoc_;
        idIngeAsocModified = true;
        idIngeAsocNull = false;
    }

    /**
     * Set a null value in ID_INGE_ASOC
     *
     */
    public void setNullIdIngeAsoc()
    {
        idIngeAsoc = 0;
        idIngeAsocModified = true;
        idIngeAsocNull = true;
    }

    /**
     * Get the SUM of column ID_INGE_ASOC.
     *
     * @param conn Connection to the DataBase
     * @param where criteria for the select (optional)
     * @return SUM of ID_INGE_ASOC
     * @see #isNullIdIngeAsoc
     */
     public static double sumIdIngeAsoc(Connection conn, String where)
     throws SQLException
     {
         return sumByCriteria(conn, where, "ID_INGE_ASOC");
     }

    /**
     * Return if the ID_INGE_ASOC column is a null value
     *
     * @return true if the column is null
     */
    public boolean isNullIdIngeAsoc()
    {
        return idIngeAsocNull;
    }

    /**
     * Get method for column COD_USUARIO_ACT.
     *
     * @return Value for column COD_USUARIO_ACT (if available)
     * @see #isNullCodUsuarioAct
     */
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null)
        {
            return "";
        }

        if (codUsuarioAct.equals("null"))
        {
            return "";
        }

        return codUsuarioAct;
    }

    /**
     * Set method for column COD_USUARIO_ACT.
     *
     * @param codUsuarioAct_ Value for column COD_USUARIO_ACT
     */
    public void setCodUsuarioAct(String codUsuarioAct_)
    {
        codUsuarioAct = codUsuarioAct_;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Set a null value in COD_USUARIO_ACT
     *
     */
    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Return if the COD_USUARIO_ACT column is a null value
     *
     * @return true if the column is null
     */
    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    /**
     * Get method for column FEC_HOR_ACT.
     *
     * @return Value for column FEC_HOR_ACT (if available)
     * @see #isNullFecHorAct
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Set method for column FEC_HOR_ACT.
     *
     * @param fecHorAct_ Value for column FEC_HOR_ACT
     */
    public void setFecHorAct(Date fecHorAct_)
    {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(fecHorAct_);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Set the date parameter as given, without removing its time part.
     *
     * @param fecHorAct_ date to set without format
     */
    public void setFecHorActExtended(Date fecHorAct_)
    {
        fecHorAct = fecHorAct_;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Set a null value in FEC_HOR_ACT
     *
     */
    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Return if the FEC_HOR_ACT column is a null value
     *
     * @return true if the column is null
     */
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    /**
     * Get method for column OPTIMIST_LOCK.
     *
     * @return Value for column OPTIMIST_LOCK (if available)
     * @see #isNullOptimistLock
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Set method for column OPTIMIST_LOCK.
     *
     * @param optimistLock_ Value for column OPTIMIST_LOCK
     */
    public void setOptimistLock(long optimistLock_)
    {
        optimistLock = optimistLock_;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Set a null value in OPTIMIST_LOCK
     *
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Get the SUM of column OPTIMIST_LOCK.
     *
     * @param conn Connection to the DataBase
     * @param where criteria for the select (optional)
     * @return SUM of OPTIMIST_LOCK
     * @see #isNullOptimistLock
     */
     public static double sumOptimistLock(Connection conn, String where)
     throws SQLException
     {
         return sumByCriteria(conn, where, "OPTIMIST_LOCK");
     }

    /**
     * Return if the OPTIMIST_LOCK column is a null value
     *
     * @return true if the column is null
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }


    /**
     * Insert method for CenopeIngeRelInge
     *
     * @param conn a open conection to the database
     * @return true if the inserction process is succesfully completed
     * @throws SQLException if an error ocurrs
     */
    public boolean insert(Connection conn)

    throws SQLException
    {
        // Prepare the SQL string
        int iIndex = 1;
        StringBuffer strColumns = new StringBuffer(78);
        StringBuffer strValues = new StringBuffer(15);
        char cFirstTime = ' ';

        if (idIngeOrigModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); strColumns.append("ID_INGE_ORIG"); strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idIngeAsocModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); strColumns.append("ID_INGE_ASOC"); strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(44+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_INGE_REL_INGE");
        strSentence.append('(');
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(')');

        PreparedStatement ps = null;
        iIndex = 1;
        try
        {
            ps = conn.prepareStatement(strSentence.toString());

            if (idIngeOrigModified)
            {
                if (idIngeOrigNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idIngeOrig);
                }
                iIndex++;
            }

            if (idIngeAsocModified)
            {
                if (idIngeAsocNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idIngeAsoc);
                }
                iIndex++;
            }

            if (codUsuarioActModified)
            {
                if (codUsuarioActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }

            if (fecHorActModified)
            {
                if (fecHorActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()) );
                }
                iIndex++;
            }

            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null) ps.close();
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Insert all for CenopeIngeRelInge
     *
     * @param conn a open conection to the database
     * @return true if the inserction process is succesfully completed
     * @throws SQLException if an error ocurrs
     */
    public boolean insertAll(Connection conn)

    throws SQLException
    {
        // Prepare the SQL string
        int iIndex = 1;
        PreparedStatement ps = null;

        iIndex = 1;
        try
        {
            ps = conn.prepareStatement(SQL_INSERT_ALL);

            if (idIngeOrigNull)
            {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                    ps.setLong(iIndex, idIngeOrig);
            }
            iIndex++;

            if (idIngeAsocNull)
            {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                    ps.setLong(iIndex, idIngeAsoc);
            }
            iIndex++;

            if (codUsuarioActNull)
            {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                    ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;

            if (fecHorActNull)
            {
                    ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()) );
            }
            iIndex++;

            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null) ps.close();
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Update method for CenopeIngeRelInge
     *
     * @param conn a open conection to the database
     * @return true if the update process is succesfully completed
     * @throws SQLException if an error ocurrs
     * @throws GcgcCorruptedRegisterException if no row matches the key and lock
     */
    public boolean update(Connection conn)

    throws SQLException, GcgcCorruptedRegisterException
    {
        // Prepare the SQL string
        int iIndex;
        StringBuffer strSentence = null;
        StringBuffer strSet = new StringBuffer(88);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;


        if (idIngeOrigModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_ORIG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idIngeAsocModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_ASOC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        cFirstTime = ',';

        if (hasColumnToUpdate == true)
        {
            strSentence = new StringBuffer(92+strSet.length());
            strSentence.append("UPDATE CENOPE_INGE_REL_INGE");
            strSentence.append(" SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_INGE_ORIG=?");
            strSentence.append(" AND ID_INGE_ASOC=?");
            strSentence.append(" AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            iIndex = 1;
            try
            {
                psUpdate = conn.prepareStatement(strSentence.toString());

                if (idIngeOrigModified)
                {
                    if (idIngeOrigNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idIngeOrig);
                    }
                    iIndex++;
                }

                if (idIngeAsocModified)
                {
                    if (idIngeAsocNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idIngeAsoc);
                    }
                    iIndex++;
                }

                if (codUsuarioActModified)
                {
                    if (codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }

                if (fecHorActModified)
                {
                    if (fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()) );
                    }
                    iIndex++;
                }

                if (optimistLock < 99)
                {
                    lNextOptimistLock = (optimistLock+1);
                }
                else
                {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idIngeOrig);
                iIndex++;
                psUpdate.setLong(iIndex, idIngeAsoc);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_REL_INGE");
                }
            }
            finally
            {
                if (psUpdate != null) psUpdate.close();
            }

            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();

        }

        return true;
    }

    /**
     * Delete method for CenopeIngeRelInge
     *
     * @param conn a open conection to the database
     * @return true if the delete process is succesfully completed
     * @throws SQLException if an error ocurrs
     * @throws GcgcCorruptedRegisterException if no row matches the key and lock
     */
    public boolean delete(Connection conn)

    throws SQLException, GcgcCorruptedRegisterException
    {
        // Prepare the SQL string
        int iIndex = 1;

        PreparedStatement ps = null;
        try
        {
            ps = conn.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIngeOrig);
            iIndex++;
            ps.setLong(iIndex, idIngeAsoc);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_REL_INGE");
            }

        }
        finally
        {
            if (ps != null) ps.close();
        }

        setModifiedFlags();
        return true;
    }

    /**
     * This function look for one register that match with the given atributes
     *
     * @param conn a open conection to the database
     * @param idIngeOrig_ IdIngeOrig code used to look for the register
     * @param idIngeAsoc_ IdIngeAsoc code used to look for the register
     * @return an instance of CenopeIngeRelInge class 
     *         with the requested row, or null if it doesn't exist
     * @throws SQLException if an error ocurrs
     */
    public static CenopeIngeRelInge read(Connection conn, 
                                        long idIngeOrig_,
                                        long idIngeAsoc_)

    throws SQLException
    {
        // Auxiliar variables
        CenopeIngeRelInge refCenopeIngeRelInge = new CenopeIngeRelInge();
        int iIndex = 1;

        PreparedStatement ps = null;

        ps = conn.prepareStatement(SQL_READ);

        ps.setLong(iIndex, idIngeOrig_);
        iIndex++;
        ps.setLong(iIndex, idIngeAsoc_);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next())
        {
            refCenopeIngeRelInge.loadResultSet(rs);
        }
        else
        {
            refCenopeIngeRelInge = null;
        }

        ps.close();

        return refCenopeIngeRelInge;
    }

    /**
     * This function fill all the atributes of this class using the next row
     * of the ResultSet
     *
     * @param rs ResultSet in a cursor position used to fill with it atributes value
     * @exception SQLException if an error ocurrs
     */
    public void loadResultSet(ResultSet rs)
    throws SQLException
    {

        idIngeOrig = rs.getLong("ID_INGE_ORIG");
        idIngeOrigNull = rs.wasNull();

        idIngeAsoc = rs.getLong("ID_INGE_ASOC");
        idIngeAsocNull = rs.wasNull();

        codUsuarioAct = rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = rs.wasNull();

        if (rs.getDate("FEC_HOR_ACT") != null)
        {
            fecHorAct = new Date((rs.getDate("FEC_HOR_ACT")).getTime());
        }
        else
        {
            fecHorAct = null;
        }
        fecHorActNull = rs.wasNull();

        optimistLock = rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = rs.wasNull();

        resetModifiedFlags();
    } // end of loadResultSet

    /**
     * This method returns a CenopeIngeRelInge vector
     *
     * @param conn a open conection to the database
     * @param where criteria sql syntax formated, without form the WHERE word
     * @param sort criteria order sql syntax formated, without form the ORDER BY word
     * @return a vector with all the loaded objects, or an empty vector
     *         if there aren't any loaded object
     * @throws SQLException if an error ocurrs
     */
    public static Vector search(Connection conn, String where, String sort)
    throws SQLException
    {
        String query = "SELECT * FROM CENOPE_INGE_REL_INGE ";
        
        if (where != null && where.trim().length() > 0)
        {
            query = query + "WHERE " + where + " ";
        }
        
        if (sort != null && sort.trim().length() > 0)
        {
            query = query + " ORDER BY " + sort + " ";
        }
        
        Statement myStatement = conn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        CenopeIngeRelInge myCenopeIngeRelInge;
        Vector myCenopeIngeRelIngees = new Vector();
        
        while (ls_rs.next())
        {
            myCenopeIngeRelInge = new CenopeIngeRelInge();
            myCenopeIngeRelInge.loadResultSet(ls_rs);
            myCenopeIngeRelIngees.addElement(myCenopeIngeRelInge);
        }  // while
        
        ls_rs.close();
        myStatement.close();
        return myCenopeIngeRelIngees;
    }


    /**
     * This method returns a CenopeIngeRelInge iterator
     *
     * @param conn a open conection to the database
     * @param where criteria sql syntax formated, without form the WHERE word
     * @param sort criteria order sql syntax formated, without form the ORDER BY word
     * @return an iterator over the loaded objects; closing it closes the
     *         result set and its statement
     * @throws SQLException if an error ocurrs
     * 
     * @see isf.persistence.ISQLIterator
     */
    public static ISQLIterator searchIterator
     (Connection conn, String where, String sort)
    throws SQLException
    {
        String query = "SELECT * FROM CENOPE_INGE_REL_INGE ";
        
        if (where != null && where.trim().length() > 0)
        {
            query = query + "WHERE " + where + " ";
        }
        
        if (sort != null && sort.trim().length() > 0)
        {
            query = query + " ORDER BY " + sort + " ";
        }
        
        Statement myStatement = conn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeIngeRelIngees = new SQLIterator(ls_rs);
        return itCenopeIngeRelIngees;
    }


    /**
     * Get the number of rows in the CENOPE_INGE_REL_INGE table with a given where expreession
     *
     * @param conn a open conection to the database
     * @param where expreession of the search
     * @return The number of rows of table CENOPE_INGE_REL_INGE.
     */
    public static long countByCriteria(Connection conn, String where)
    throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_REL_INGE ";
        if (where != null && where.trim().length() > 0)
        {
            query = query + "WHERE " + where + " ";
        }
        Statement myStatement = conn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }


    /**
     * Get the SUM of a column for a given WHERE expression.
     *
     * @param conn a open conection to the database
     * @param where expreession of the search
     * @param columnName name of the column that will be used
     * @return The SUM of the selectionated column for the specified expression.
     */
    private static double sumByCriteria(Connection conn, String where, String columnName)
    throws SQLException
    {
        String query = "SELECT SUM(" + columnName + ") AS SUMATORY FROM CENOPE_INGE_REL_INGE ";
        if (where != null && where.trim().length() > 0)
        {
            query = query + "WHERE " + where + " ";
        }
        Statement myStatement = conn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Execute a SQL function for a given WHERE expression.
     *
     * @param conn a open conection to the database
     * @param where expreession of the search
     * @param columnName name of the column that will be used
     * @param function name of the function to be calculated
     * @return The value of the calculation
     */
    private static Object functionByCriteria(Connection conn, String where,
                                    String columnName, String function)
    throws SQLException
   {
        String query = "SELECT " + function + "(" + columnName + ") AS CALCULATION FROM CENOPE_INGE_REL_INGE ";
        if (where != null && where.trim().length() > 0)
        {
            query = query + "WHERE " + where + " ";
        }
        Statement myStatement = conn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next())
        {
           obj_result = ls_rs.getObject("CALCULATION");

           if (obj_result instanceof BigDecimal)
           {
               obj_result = new Double((((BigDecimal) obj_result).doubleValue()));
           }
           else if (obj_result instanceof Timestamp)
           {
               obj_result = new Date((((Timestamp) obj_result).getTime()));
           }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Executes the MAX aggregate function for a given column name
     *
     * @param conn a open conection to the database
     * @param where expreession of the search
     * @param columnName name of the column that will be used
     * @return The value of the calculation
     */
    public static Object maxByCriteria(Connection conn, String where, String columnName)
    throws SQLException
    {
        return functionByCriteria(conn, where, columnName, "MAX");
    }

    /**
     * Executes the MIN aggregate function for a given column name
     *
     * @param conn a open conection to the database
     * @param where expreession of the search
     * @param columnName name of the column that will be used
     * @return The value of the calculation
     */
    public static Object minByCriteria(Connection conn, String where, String columnName)
    throws SQLException
    {
        return functionByCriteria(conn, where, columnName, "MIN");
    }

    /**
     * Creates a new id for the relative key fields
     *
     * @param conn a open conection to the database
     * @exception SQLException if an error ocurrs
     */
    public void newId(Connection conn)
    throws SQLException
    {
    }


    /**
     * Creates a new id for the relative key fields
     * @see newId
     */
    public void newId()
    throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn != null) refPool.freeConnection(conn);
        }
    }


    /** reset the flags of column modification */
    protected void resetModifiedFlags()
    {
	idIngeOrigModified = false;
	idIngeAsocModified = false;
	codUsuarioActModified = false;
	fecHorActModified = false;
	optimistLockModified = false;
    }

    /** set the flags of column modification to true */
    protected void setModifiedFlags()
    {
	idIngeOrigModified = true;
	idIngeAsocModified = true;
	codUsuarioActModified = true;
	fecHorActModified = true;
	optimistLockModified = true;
    }

    /**
     * Copy the instance of the class
     *
     * @return a copy of the object
     */
    public CenopeIngeRelInge copy()
    {
        CenopeIngeRelInge newObj = new CenopeIngeRelInge();

        if (idIngeOrigNull)
        {
            newObj.setNullIdIngeOrig();
        }
        else
        {
            newObj.setIdIngeOrig(getIdIngeOrig());
        }

        if (idIngeAsocNull)
        {
            newObj.setNullIdIngeAsoc();
        }
        else
        {
            newObj.setIdIngeAsoc(getIdIngeAsoc());
        }

        if (codUsuarioActNull)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }

        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorActExtended(getFecHorAct());
        }

        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(getOptimistLock());
        }

        return newObj;
    }

    /**
     * Internal SQL Iterator class.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)
        throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext()
        throws SQLException
        {
            return ne;
        }

        public Object next()
        throws SQLException
        {
            if (hasNext())
            {
                CenopeIngeRelInge myCenopeIngeRelInge = new CenopeIngeRelInge();
                myCenopeIngeRelInge.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIngeRelInge;
            }

            throw new NoSuchElementException();
        }

        public void close()
        throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

} // end of class CenopeIngeRelInge
