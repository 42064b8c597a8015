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

public class CenopeIninEstados {

    /** The insert sql with columns */
    private static final String SQL_INSERT_ALL = 
            "INSERT INTO CENOPE_ININ_ESTADOS("+
            "ID_ININ_ESTADO,COD_USUARIO_ACT,FEC_HOR_ACT,DES_ESTADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";

    /** the delete sql */
    private static final String SQL_DELETE = 
            "DELETE FROM CENOPE_ININ_ESTADOS WHERE ID_ININ_ESTADO=? AND OPTIMIST_LOCK=?";

    /** the read sql */
    private static final String SQL_READ = 
            "SELECT * FROM CENOPE_ININ_ESTADOS WHERE ID_ININ_ESTADO=?";


    /** idIninEstado */
    private long idIninEstado;
    /** codUsuarioAct */
    private String codUsuarioAct;
    /** fecHorAct */
    private Date fecHorAct;
    /** optimistLock */
    private long optimistLock;
    /** desEstado */
    private String desEstado;
    private byte __flagsNul = (byte) 0xff;
    private byte __flagsMod = (byte) 0x00;

    /**
        * Returns idIninEstado 
        * @return long
    */
    public long getIdIninEstado() {
        return idIninEstado;
    }

    /**
        * Set the value of the idIninEstado attribute
        * @param _idIninEstado Value to assign to idIninEstado
    */
    public void setIdIninEstado(long _idIninEstado) {
        this.idIninEstado = _idIninEstado;
        this.__flagsMod |= 0x1;
        this.__flagsNul &= (byte) 0xfe;
    }

    /**
        * null the value of the idIninEstado attribute
    */
    public void setNullIdIninEstado() {
        this.idIninEstado = 0;
        this.__flagsMod |= 0x1;
        this.__flagsNul |= 0x1;
    }

    /**
     * sum idIninEstado
     * @param _connection 
     *          connection to sqldatabase
     * @param _where
     *          criterias to build the query 
     * @return The sum of idIninEstado 
     * for all rows returned by given criterias
     * @exception java.sql.SQLException
     */
    public static double sumIdIninEstado(java.sql.Connection _connection,
        String _where) throws java.sql.SQLException {
        return CenopeIninEstados.sumByCriteria(_connection,_where,"ID_ININ_ESTADO");
    }

    /**
        * Returns the flag isNull of idIninEstado
        * @return the flag isNull of idIninEstado
    */
    public boolean isNullIdIninEstado() {
        return (this.__flagsNul & 0x1) != 0;
    }

    /**
        * Returns codUsuarioAct 
        * @return java.lang.String
    */
    public String getCodUsuarioAct() {
        String cmp = null;
        if (this.codUsuarioAct == null) {
            cmp = "";
        } else if (this.codUsuarioAct.equals("null")) {
            cmp = "";
        } else {
            cmp = this.codUsuarioAct;
        }
        return cmp;
    }

    /**
        * Set the value of the codUsuarioAct attribute
        * @param _codUsuarioAct Value to assign to codUsuarioAct
    */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.__flagsMod |= 0x2;
        this.__flagsNul = (this.codUsuarioAct == null ? (byte)(__flagsNul | 0x2) : (byte) (__flagsNul & 0xfd));
    }

    /**
        * null the value of the codUsuarioAct attribute
    */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.__flagsMod |= 0x2;
        this.__flagsNul |= 0x2;
    }

    /**
        * Returns the flag isNull of codUsuarioAct
        * @return the flag isNull of codUsuarioAct
    */
    public boolean isNullCodUsuarioAct() {
        return (this.__flagsNul & 0x2) != 0;
    }

    /**
        * Returns fecHorAct 
        * @return java.sql.Date
    */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
        * Set the value of the fecHorAct attribute
        * @param _fecHorAct Value to assign to fecHorAct
    */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.__flagsMod |= 0x4;
        this.__flagsNul = (this.fecHorAct == null ? (byte)(__flagsNul | 0x4) : (byte) (__flagsNul & 0xfb));
    }

    /**
        * Set the value of the fecHorAct attribute using extended notation
        * @param _fecHorAct Value to assign to fecHorAct
    */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.__flagsMod |= 0x4;
        this.__flagsNul = (this.fecHorAct == null ? (byte)(__flagsNul | 0x4) : (byte) (__flagsNul & 0xfb));
    }

    /**
        * null the value of the fecHorAct attribute
    */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.__flagsMod |= 0x4;
        this.__flagsNul |= 0x4;
    }

    /**
        * Returns the flag isNull of fecHorAct
        * @return the flag isNull of fecHorAct
    */
    public boolean isNullFecHorAct() {
        return (this.__flagsNul & 0x4) != 0;
    }

    /**
        * Returns optimistLock 
        * @return long
    */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
        * Set the value of the optimistLock attribute
        * @param _optimistLock Value to assign to optimistLock
    */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.__flagsMod |= 0x8;
        this.__flagsNul &= (byte) 0xf7;
    }

    /**
        * null the value of the optimistLock attribute
    */
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.__flagsMod |= 0x8;
        this.__flagsNul |= 0x8;
    }

    /**
     * sum optimistLock
     * @param _connection 
     *          connection to sqldatabase
     * @param _where
     *          criterias to build the query 
     * @return The sum of optimistLock 
     * for all rows returned by given criterias
     * @exception java.sql.SQLException
     */
    public static double sumOptimistLock(java.sql.Connection _connection,
        String _where) throws java.sql.SQLException {
        return CenopeIninEstados.sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    /**
        * Returns the flag isNull of optimistLock
        * @return the flag isNull of optimistLock
    */
    public boolean isNullOptimistLock() {
        return (this.__flagsNul & 0x8) != 0;
    }

    /**
        * Returns desEstado 
        * @return java.lang.String
    */
    public String getDesEstado() {
        String cmp = null;
        if (this.desEstado == null) {
            cmp = "";
        } else if (this.desEstado.equals("null")) {
            cmp = "";
        } else {
            cmp = this.desEstado;
        }
        return cmp;
    }

    /**
        * Set the value of the desEstado attribute
        * @param _desEstado Value to assign to desEstado
    */
    public void setDesEstado(String _desEstado) {
        this.desEstado = _desEstado;
        this.__flagsMod |= 0x10;
        this.__flagsNul = (this.desEstado == null ? (byte)(__flagsNul | 0x10) : (byte) (__flagsNul & 0xef));
    }

    /**
        * null the value of the desEstado attribute
    */
    public void setNullDesEstado() {
        this.desEstado = null;
        this.__flagsMod |= 0x10;
        this.__flagsNul |= 0x10;
    }

    /**
        * Returns the flag isNull of desEstado
        * @return the flag isNull of desEstado
    */
    public boolean isNullDesEstado() {
        return (this.__flagsNul & 0x10) != 0;
    }

    /**
        * Returns a copy of this object
        * @return a copy of this object
    */
    public CenopeIninEstados copy() {
        CenopeIninEstados newObj = new CenopeIninEstados();
        if ((__flagsNul & 0x1) != 0) 
            newObj.setNullIdIninEstado();
        else
            newObj.setIdIninEstado(this.getIdIninEstado());
        if ((__flagsNul & 0x2) != 0) 
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        if ((__flagsNul & 0x4) != 0) 
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());
        if ((__flagsNul & 0x8) != 0) 
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        if ((__flagsNul & 0x10) != 0) 
            newObj.setNullDesEstado();
        else
            newObj.setDesEstado(this.getDesEstado());
        return newObj;
    }

    /**
        * Resets all the modified flags of the object
    */
    protected void resetModifiedFlags() {
        this.__flagsMod &= (byte) 0xfe;
        this.__flagsMod &= (byte) 0xfd;
        this.__flagsMod &= (byte) 0xfb;
        this.__flagsMod &= (byte) 0xf7;
        this.__flagsMod &= (byte) 0xef;
    }

    /**
        * Set all the modified flags of the object
    */
    protected void setModifiedFlags() {
        this.__flagsMod |= 0x1;
        this.__flagsMod |= 0x2;
        this.__flagsMod |= 0x4;
        this.__flagsMod |= 0x8;
        this.__flagsMod |= 0x10;
    }

    /**
     * Insert this object into the database using db connection
     * @param _connection
     *          connection to the database
     * @exception 
     *     java.sql.SQLException
     * @return true 
     */
    public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
        StringBuffer strColumns  = new StringBuffer(78);
        StringBuffer strValues   = new StringBuffer(15);
        char         cFirstTime  = ' ';

        // Constructs the columns string
        if ((this.__flagsMod & 0x1) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ININ_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & 0x2) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & 0x4) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & 0x10) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_ESTADO");
            strColumns.append('"');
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

        StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_ININ_ESTADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try {

            ps = _connection.prepareStatement(strSentence.toString());

            if ((this.__flagsMod & 0x1) != 0) {

                if ((this.__flagsNul & 0x1) != 0) {

                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,this.idIninEstado);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x2) != 0) {

                if ((this.__flagsNul & 0x2) != 0) {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,this.codUsuarioAct);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x4) != 0) {

                if ((this.__flagsNul & 0x4) != 0) {

                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x10) != 0) {

                if ((this.__flagsNul & 0x10) != 0) {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,this.desEstado);
                }
                iIndex++;
            }
            ps.setLong(iIndex,1);
            this.setOptimistLock(1);
            ps.executeUpdate();

        } finally {
            if (ps != null) ps.close();
        }
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Insert this object into the database using db connection
     * @param _connection
     *          conection to the database
     * @exception 
     *     java.sql.SQLException
     * @return true
     */
    public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(
                CenopeIninEstados.SQL_INSERT_ALL);

            if ((this.__flagsNul & 0x1) != 0) {

                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex,this.idIninEstado);
            }
            iIndex++;

            if ((this.__flagsNul & 0x2) != 0) {

                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex,this.codUsuarioAct);
            }
            iIndex++;

            if ((this.__flagsNul & 0x4) != 0) {

                ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;

            if ((this.__flagsNul & 0x10) != 0) {

                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex,this.desEstado);
            }
            iIndex++;
            ps.setLong(iIndex,1);
            this.setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Updates the modified elements of the current object with optimist lock control and primary keys 
     * into  the CenopeIninEstados table using the given connection
     * @param _connection
     *          connection to the database
     * @return true 
     * @exception java.sql.SQLException
     * @exception GcgcCorruptedRegisterException
     */
    public boolean update(java.sql.Connection _connection)
             throws java.sql.SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(88);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        // Constructs the columns string
        if ((this.__flagsMod & 0x1) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_ININ_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x2) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x4) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x10) != 0) {
            strSet.append(cFirstTime);
            strSet.append("DES_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        
        if (hasColumnToUpdate == false) return true;

        StringBuffer strSentence = new StringBuffer(74+strSet.length());
        strSentence.append("UPDATE CENOPE_ININ_ESTADOS SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_ININ_ESTADO=? AND OPTIMIST_LOCK=?");

        java.sql.PreparedStatement psUpdate = null;
        int iIndex = 1;
        try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if ((this.__flagsMod & 0x1) != 0) {
                if ((this.__flagsNul & 0x1) != 0) {
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex,this.idIninEstado);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x2) != 0) {
                if ((this.__flagsNul & 0x2) != 0) {
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex,this.codUsuarioAct);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x4) != 0) {
                if ((this.__flagsNul & 0x4) != 0) {
                    psUpdate.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x10) != 0) {
                if ((this.__flagsNul & 0x10) != 0) {
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex,this.desEstado);
                }
                iIndex++;
            }
            if (this.optimistLock < 99)
                lNextOptimistLock = this.optimistLock + 1;
            psUpdate.setLong(iIndex,lNextOptimistLock);
            iIndex++;
            psUpdate.setLong(iIndex,this.idIninEstado);
            iIndex++;            
            psUpdate.setLong(iIndex,this.optimistLock);
            if (psUpdate.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_ESTADOS");

        } finally {
            if (psUpdate != null) psUpdate.close();
        }
        this.setOptimistLock(lNextOptimistLock);
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Deletes from the CENOPE_ININ_ESTADOS table where 
     * all the primary keys has the values provided by the current object
     * @param _connection
     *          connection to the database
     * @return true 
     * @exception java.sql.SQLException
     * @exception GcgcCorruptedRegisterException
     */
    public boolean delete(java.sql.Connection _connection)
             throws java.sql.SQLException, GcgcCorruptedRegisterException {

        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(
                CenopeIninEstados.SQL_DELETE);

            ps.setLong(iIndex,this.idIninEstado);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_ESTADOS");

        } finally {
            if (ps != null) ps.close();
        }
        this.setModifiedFlags();
        return true;
    }

    /**
     * Constructs a CenopeIninEstados and reads from the database
     * the values into it, using the given connection  
     * @param _connection
     *          connection to the database
     * @return the new refCenopeIninEstados or null of nothing was found
     * @exception java.sql.SQLException 
     */
    public static CenopeIninEstados read(java.sql.Connection _connection,
        long _idIninEstado) throws java.sql.SQLException {
        CenopeIninEstados refCenopeIninEstados = new CenopeIninEstados();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(CenopeIninEstados.SQL_READ);

        ps.setLong(iIndex,_idIninEstado);
        iIndex++;
        ResultSet rs = ps.executeQuery();

        /* Only read the first and only record */
        if (rs.next()) { 
            refCenopeIninEstados.loadResultSet(rs);
        } else
            refCenopeIninEstados = null;
        ps.close();

        return refCenopeIninEstados;
    }

    /**
     * Reads from the received ResultSet the values of
     * the attributes of the current object.
     * @param _rs
     *          ResultSet to obtain data from
     * @exception java.sql.SQLException 
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
        this.idIninEstado = _rs.getLong("ID_ININ_ESTADO");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | 0x1) : (byte)(this.__flagsNul & 0xfe);
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | 0x2) : (byte)(this.__flagsNul & 0xfd);
        if (_rs.getDate("FEC_HOR_ACT") != null)
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | 0x4) : (byte)(this.__flagsNul & 0xfb);
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | 0x8) : (byte)(this.__flagsNul & 0xf7);
        this.desEstado = _rs.getString("DES_ESTADO");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | 0x10) : (byte)(this.__flagsNul & 0xef);
        this.resetModifiedFlags();
    }

    /**
     * Returns all the existing CENOPE_ININ_ESTADOS records in th database
     * depending of the criteria provided in _where param. 
     * and the elements for each record load into a CenopeIninEstados Vector
     * @param _connection
     *          connection to the database
     * @param _where
     *          criterias to build the query 
     * @param _sort
     *          list of attributes to sort by separated by comas
     * @return a CenopeIninEstados vector object 
     * @exception java.sql.SQLException 
     */
    public static Vector search(java.sql.Connection _connection,
        String _where,String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_ININ_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) 
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0) 
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIninEstadoses = new Vector();
        while (ls_rs.next()){
            CenopeIninEstados myCenopeIninEstados = new CenopeIninEstados();
            myCenopeIninEstados.loadResultSet(ls_rs);
            myCenopeIninEstadoses.addElement(myCenopeIninEstados);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeIninEstadoses;
    }

    /**
     * Internal SQLIterator class
     */
    protected static class SQLIterator implements ISQLIterator {
        java.sql.ResultSet rs;
        boolean ne;
        public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
            this.rs = _rs;
            this.ne = rs.next();
        } 
        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }
        public Object next() throws java.sql.SQLException {
            if (this.hasNext()) {
                CenopeIninEstados myCenopeIninEstados = new CenopeIninEstados();
                myCenopeIninEstados.loadResultSet(this.rs);
                this.ne = this.rs.next();
                return myCenopeIninEstados;
            } else {
                throw new java.util.NoSuchElementException();
            }
        }
        public void close() throws java.sql.SQLException {
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }

    /**
     * Returns an Iterator implementation for all the existing 
     * CENOPE_ININ_ESTADOS records in the database
     * depending of the criteria provided in _where param. 
     * and the object for each record loaded into a CenopeIninEstados
     * @param _connection
     *          connection to the database
     * @param _where
     *          criterias to build the query 
     * @param _sort
     *          list of attributes to sort by separated by comas
     * @return an iterator object 
     * @exception java.sql.SQLException 
     */
    public static ISQLIterator searchIterator(java.sql.Connection _connection,
        String _where,String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_ININ_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) 
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0) 
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeIninEstadoses = new SQLIterator(ls_rs);
        return itCenopeIninEstadoses;
    }

    /**
     * Returns the count of existing 
     * records in the database
     * depending of the criteria provided in _where param. 
     * @param _connection
     *          connection to the database
     * @param _where
     *          criterias to build the query 
     * @return the record count 
     * @exception java.sql.SQLException 
     */
    public static long countByCriteria(java.sql.Connection _connection,
        String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) 
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * @param _connection 
     *          connection to sqldatabase
     * @param _where
     *          criterias to build the query 
     * @param _columnName
     *          column to sum the values
     * @return The sum for the given criterias and column
     * @exception java.sql.SQLException
     */
    private static double sumByCriteria(java.sql.Connection _connection,
        String _where,String _columnName) throws java.sql.SQLException {
        String query = "SELECT SUM("+_columnName+") "+"AS SUMATORY FROM CENOPE_ININ_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) 
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * @param _connection 
     *          connection to sqldatabase
     * @param _where
     *          criterias to build the query 
     * @param _columnName
     *          column to apply the function to
     * @param _function
     *          function to apply for the query MAX / MIN
     * @return The function result for the given criterias and column, or null if no row
     * @exception java.sql.SQLException
     */
    private static Object functionByCriteria(java.sql.Connection _connection,
        String _where,String _columnName,String _function) throws java.sql.SQLException {
        String query = "SELECT "+_function+"("+_columnName+") "+"AS CALCULATION FROM CENOPE_ININ_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) 
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
            if (ls_rs.next())  {
                obj_result = ls_rs.getObject("CALCULATION");
                if (obj_result instanceof BigDecimal)
                    obj_result = new Double(((BigDecimal)obj_result).doubleValue());
                else if (obj_result instanceof java.sql.Timestamp)
                    obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * @param _connection 
     *          connection to sqldatabase
     * @param _where
     *          criterias to build the query 
     * @param _columnName
     *          column to get the maximum of
     * @return The maximum for the given criterias and column
     * @exception java.sql.SQLException
     */
    public static Object maxByCriteria(java.sql.Connection _connection,
        String _where,String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MAX"); 
    }

    /**
     * @param _connection 
     *          connection to sqldatabase
     * @param _where
     *          criterias to build the query 
     * @param _columnName
     *          column to get the minimum of
     * @return The minimum for the given criterias and column
     * @exception java.sql.SQLException
     */
    public static Object minByCriteria(java.sql.Connection _connection,
        String _where,String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MIN"); 
    }

    /**
     * Generates a new idIninEstado using a sequence generator.
     * The new generated idIninEstado is assigned to the current 
     * object using this.setIdIninEstado method
     * @param _connection to the database
     * @exception java.sql.SQLException if some database error occurs
     */
    public void newId(Connection _connection) throws java.sql.SQLException {
        this.setIdIninEstado(SequenceGeneratorManager.getInstance()
                    .getDefaultGenerator()
                    .getSequence(
                        "CENOPE_SEQ_ININ_ESTADOS",getClass().getName(),_connection));
    }

    /**
     * Generates a new idIninEstado using a sequence generator.
     * The new generated idIninEstado is assigned to the current
     * object using this.setIdIninEstado method.
     * On this case, this.newId(Connection _connection) method is called but this 
     * method hides the connection-pooling works. 
     * @exception java.sql.SQLException if some database error occurs
     */
    public void newId() throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();      
        java.sql.Connection conn = null;
        try {
            conn = refPool.getConnection();     
            this.newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);     
        }
    }

}
