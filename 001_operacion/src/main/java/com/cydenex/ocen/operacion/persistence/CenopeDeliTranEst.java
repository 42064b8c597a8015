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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/* 
 * Relation: CENOPE_DELI_TRAN_EST (CENOPE_DELI_TRAN_EST)
 * 
 *           ID_DELI_TRAN_EST      NUMBER (Primary key)
 *           UPDATE_PROGRAM        VARCHAR2
 *           UPDATE_USER           VARCHAR2
 *           CREATE_DATE           DATE
 *           UPDATE_DATE           DATE
 *           COD_ESTADO            VARCHAR2
 *           COD_ESTADO_PADRE      VARCHAR2
 *           ID_CORREO_CONCEPTOS   NUMBER
 */
public class CenopeDeliTranEst {

    /* Insert statement */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_DELI_TRAN_EST(ID_DELI_TRAN_EST,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,COD_ESTADO,COD_ESTADO_PADRE,ID_CORREO_CONCEPTOS) VALUES(?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_DELI_TRAN_EST WHERE ID_DELI_TRAN_EST=?";
    /* Select statement */
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_DELI_TRAN_EST WHERE ID_DELI_TRAN_EST=?";
    /* Attribute idDeliTranEst */
    private long idDeliTranEst;
    private boolean idDeliTranEstNull = true;
    private boolean idDeliTranEstModified = false; 
    /* Attribute updateProgram */
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false; 


    /* Attribute updateUser */
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false; 


    /* Attribute createDate */
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false; 


    /* Attribute updateDate */
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false; 


    /* Attribute codEstado */
    private String codEstado;
    private boolean codEstadoNull = true;
    private boolean codEstadoModified = false; 


    /* Attribute codEstadoPadre */
    private String codEstadoPadre;
    private boolean codEstadoPadreNull = true;
    private boolean codEstadoPadreModified = false; 


    /* Attribute idCorreoConceptos */
    private long idCorreoConceptos;
    private boolean idCorreoConceptosNull = true;
    private boolean idCorreoConceptosModified = false; 

    /*** idDeliTranEst operations */
    /**
     * Getter method for idDeliTranEst
     *
     * @return the value of idDeliTranEst
     */
    public long getIdDeliTranEst() {
    
        return(idDeliTranEst);
    }
    /**
     * Setter method for idDeliTranEst
     *
     * @param _idDeliTranEst new value for idDeliTranEst
     */
    public void setIdDeliTranEst(long _idDeliTranEst) {
        idDeliTranEst = _idDeliTranEst;
        idDeliTranEstModified = true;
        idDeliTranEstNull = false;

    }
    public void setNullIdDeliTranEst() {
        idDeliTranEst = 0;
        idDeliTranEstModified = true;
        idDeliTranEstNull = true;
    }
    /**
     * Sum aggregate function for ID_DELI_TRAN_EST
     *
     * @param _connection Database connection
     * @param _where Where query
     * @return Sum of ID_DELI_TRAN_EST
     */
    public static double sumIdDeliTranEst(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DELI_TRAN_EST");
    }
    /** Null test for idDeliTranEst
     *
     * @return true if idDeliTranEst is null
     */
    public boolean isNullIdDeliTranEst() { 
        return(idDeliTranEstNull);
    }

    /*** updateProgram operations */
    /**
     * Getter method for updateProgram
     *
     * @return the value of updateProgram
     */
    public String getUpdateProgram() {
    
        if (updateProgram==null) return("");


        if (updateProgram.equals("null")) return("");
    
        return(updateProgram);
    }
    /**
     * Setter method for updateProgram
     *
     * @param _updateProgram new value for updateProgram
     */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = updateProgram==null;
    }
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /** Null test for updateProgram
     *
     * @return true if updateProgram is null
     */
    public boolean isNullUpdateProgram() { 
        return(updateProgramNull);
    }

    /*** updateUser operations */
    /**
     * Getter method for updateUser
     *
     * @return the value of updateUser
     */
    public String getUpdateUser() {
    
        if (updateUser==null) return("");


        if (updateUser.equals("null")) return("");
    
        return(updateUser);
    }
    /**
     * Setter method for updateUser
     *
     * @param _updateUser new value for updateUser
     */
    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = updateUser==null;
    }
    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /** Null test for updateUser
     *
     * @return true if updateUser is null
     */
    public boolean isNullUpdateUser() { 
        return(updateUserNull);
    }

    /*** createDate operations */
    /**
     * Getter method for createDate
     *
     * @return the value of createDate
     */
    public Date getCreateDate() {
    
        return(createDate);
    }
    /**
     * Setter method for createDate
     *
     * @param _createDate new value for createDate
     */
    public void setCreateDate(Date _createDate) {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = createDate==null;
    }
    /**
     * Extended setter method for CREATE_DATE column in table CENOPE_DELI_TRAN_EST
     *
     * @param _createDate value for CREATE_DATE column
     */
    public void setCreateDateExtended(Date _createDate) {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = createDate==null;
    }
    public void setNullCreateDate() {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    /** Null test for createDate
     *
     * @return true if createDate is null
     */
    public boolean isNullCreateDate() { 
        return(createDateNull);
    }

    /*** updateDate operations */
    /**
     * Getter method for updateDate
     *
     * @return the value of updateDate
     */
    public Date getUpdateDate() {
    
        return(updateDate);
    }
    /**
     * Setter method for updateDate
     *
     * @param _updateDate new value for updateDate
     */
    public void setUpdateDate(Date _updateDate) {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = updateDate==null;
    }
    /**
     * Extended setter method for UPDATE_DATE column in table CENOPE_DELI_TRAN_EST
     *
     * @param _updateDate value for UPDATE_DATE column
     */
    public void setUpdateDateExtended(Date _updateDate) {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = updateDate==null;
    }
    public void setNullUpdateDate() {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    /** Null test for updateDate
     *
     * @return true if updateDate is null
     */
    public boolean isNullUpdateDate() { 
        return(updateDateNull);
    }

    /*** codEstado operations */
    /**
     * Getter method for codEstado
     *
     * @return the value of codEstado
     */
    public String getCodEstado() {
    
        if (codEstado==null) return("");


        if (codEstado.equals("null")) return("");
    
        return(codEstado);
    }
    /**
     * Setter method for codEstado
     *
     * @param _codEstado new value for codEstado
     */
    public void setCodEstado(String _codEstado) {
        codEstado = _codEstado;
        codEstadoModified = true;
        codEstadoNull = codEstado==null;
    }
    public void setNullCodEstado() {
        codEstado = null;
        codEstadoModified = true;
        codEstadoNull = true;
    }

    /** Null test for codEstado
     *
     * @return true if codEstado is null
     */
    public boolean isNullCodEstado() { 
        return(codEstadoNull);
    }

    /*** codEstadoPadre operations */
    /**
     * Getter method for codEstadoPadre
     *
     * @return the value of codEstadoPadre
     */
    public String getCodEstadoPadre() {
    
        if (codEstadoPadre==null) return("");


        if (codEstadoPadre.equals("null")) return("");
    
        return(codEstadoPadre);
    }
    /**
     * Setter method for codEstadoPadre
     *
     * @param _codEstadoPadre new value for codEstadoPadre
     */
    public void setCodEstadoPadre(String _codEstadoPadre) {
        codEstadoPadre = _codEstadoPadre;
        codEstadoPadreModified = true;
        codEstadoPadreNull = codEstadoPadre==null;
    }
    public void setNullCodEstadoPadre() {
        codEstadoPadre = null;
        codEstadoPadreModified = true;
        codEstadoPadreNull = true;
    }

    /** Null test for codEstadoPadre
     *
     * @return true if codEstadoPadre is null
     */
    public boolean isNullCodEstadoPadre() { 
        return(codEstadoPadreNull);
    }

    /*** idCorreoConceptos operations */
    /**
     * Getter method for idCorreoConceptos
     *
     * @return the value of idCorreoConceptos
     */
    public long getIdCorreoConceptos() {
    
        return(idCorreoConceptos);
    }
    /**
     * Setter method for idCorreoConceptos
     *
     * @param _idCorreoConceptos new value for idCorreoConceptos
     */
    public void setIdCorreoConceptos(long _idCorreoConceptos) {
        idCorreoConceptos = _idCorreoConceptos;
        idCorreoConceptosModified = true;
        idCorreoConceptosNull = false;

    }
    public void setNullIdCorreoConceptos() {
        idCorreoConceptos = 0;
        idCorreoConceptosModified = true;
        idCorreoConceptosNull = true;
    }
    /**
     * Sum aggregate function for ID_CORREO_CONCEPTOS
     *
     * @param _connection Database connection
     * @param _where Where query
     * @return Sum of ID_CORREO_CONCEPTOS
     */
    public static double sumIdCorreoConceptos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CORREO_CONCEPTOS");
    }
    /** Null test for idCorreoConceptos
     *
     * @return true if idCorreoConceptos is null
     */
    public boolean isNullIdCorreoConceptos() { 
        return(idCorreoConceptosNull);
    }

    /**
     * Copy row to corresponding bean
     *
     * @return Bean copy of this same row
     */
    public CenopeDeliTranEst copy() {
        CenopeDeliTranEst newObj = new CenopeDeliTranEst();
        if (idDeliTranEstNull)
            newObj.setNullIdDeliTranEst();
        else 
            newObj.setIdDeliTranEst(getIdDeliTranEst());
        if (updateProgramNull)
            newObj.setNullUpdateProgram();
        else 
            newObj.setUpdateProgram(getUpdateProgram());
        if (updateUserNull)
            newObj.setNullUpdateUser();
        else 
            newObj.setUpdateUser(getUpdateUser());
        if (createDateNull)
            newObj.setNullCreateDate();
        else 
            newObj.setCreateDate(getCreateDate());
        if (updateDateNull)
            newObj.setNullUpdateDate();
        else 
            newObj.setUpdateDateExtended(getUpdateDate());
        if (codEstadoNull)
            newObj.setNullCodEstado();
        else 
            newObj.setCodEstado(getCodEstado());
        if (codEstadoPadreNull)
            newObj.setNullCodEstadoPadre();
        else 
            newObj.setCodEstadoPadre(getCodEstadoPadre());
        if (idCorreoConceptosNull)
            newObj.setNullIdCorreoConceptos();
        else 
            newObj.setIdCorreoConceptos(getIdCorreoConceptos());
        return(newObj);
    }

    /**
     * Reset modified flags for all the columns of this row
     */
    protected void resetModifiedFlags() {
        idDeliTranEstModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateModified = false;
        updateDateModified = false;
        codEstadoModified = false;
        codEstadoPadreModified = false;
        idCorreoConceptosModified = false;
    }
    /**
     * Set modified flags for all the columns of this row
     */
    protected void setModifiedFlags() {
        idDeliTranEstModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateModified = true;
        updateDateModified = true;
        codEstadoModified = true;
        codEstadoPadreModified = true;
        idCorreoConceptosModified = true;
    }
    /**
     * Insert a new row in table CENOPE_DELI_TRAN_EST only with supplied attributes
     *
     * @param _connection Database connection
     * @return true if operation success
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(11 * 12);
        StringBuffer strValues = new StringBuffer(12 * 2);
        char cFirstTime = ' ';

        if (!createDateModified) {
            setCreateDate(new Date(System.currentTimeMillis()));
        }
                
        if (idDeliTranEstModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_DELI_TRAN_EST");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codEstadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_ESTADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codEstadoPadreModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_ESTADO_PADRE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idCorreoConceptosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_CORREO_CONCEPTOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO CENOPE_DELI_TRAN_EST(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idDeliTranEstModified) {
                if (idDeliTranEstNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idDeliTranEst);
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
            if (codEstadoModified) {
                if (codEstadoNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codEstado);
                iIndex++;
            }
            if (codEstadoPadreModified) {
                if (codEstadoPadreNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codEstadoPadre);
                iIndex++;
            }
            if (idCorreoConceptosModified) {
                if (idCorreoConceptosNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idCorreoConceptos);
                iIndex++;
            }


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
     * Insert a new row in table CENOPE_DELI_TRAN_EST with all attributes
     *
     * @param _connection Database connection
     * @return true if operation success
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idDeliTranEstNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idDeliTranEst);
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
            if (codEstadoNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codEstado);
            iIndex++;
            if (codEstadoPadreNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codEstadoPadre);
            iIndex++;
            if (idCorreoConceptosNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idCorreoConceptos);
            iIndex++;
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
     * Update current row from table CENOPE_DELI_TRAN_EST
     *
     * @param _connection Database connection
     * @return true if operation is success
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(148);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        if (idDeliTranEstModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DELI_TRAN_EST");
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
        if (createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codEstadoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codEstadoPadreModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_ESTADO_PADRE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idCorreoConceptosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CORREO_CONCEPTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(57 + strSet.length());

            strSentence.append("UPDATE CENOPE_DELI_TRAN_EST SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DELI_TRAN_EST=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idDeliTranEstModified) {
                    if (idDeliTranEstNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idDeliTranEst);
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
                if (codEstadoModified) {
                    if (codEstadoNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codEstado);
                    iIndex++;
                }
                if (codEstadoPadreModified) {
                    if (codEstadoPadreNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codEstadoPadre);
                    iIndex++;
                }
                if (idCorreoConceptosModified) {
                    if (idCorreoConceptosNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idCorreoConceptos);
                    iIndex++;
                }

                psUpdate.setLong(iIndex, idDeliTranEst);
                iIndex++;
                if (psUpdate.executeUpdate()==0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_TRAN_EST");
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
     * Delete current row from table CENOPE_DELI_TRAN_EST
     *
     * @param _connection Database connection
     * @return true if operation is success
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idDeliTranEst);
            iIndex++;
            if (ps.executeUpdate()==0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_TRAN_EST");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }
    /**
     * Read a row from table CENOPE_DELI_TRAN_EST. Acts like factory.
     *
     * @param _connection Database connection
     * @param _idDeliTranEst Primary key attribute for table CENOPE_DELI_TRAN_EST
     * @return Read data in a CenopeDeliTranEst bean
     */
    public static CenopeDeliTranEst read(Connection _connection, long _idDeliTranEst) throws SQLException {
        CenopeDeliTranEst refCenopeDeliTranEst = new CenopeDeliTranEst();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idDeliTranEst);
        iIndex++;
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeDeliTranEst.loadResultSet(rs);
        } else {
            refCenopeDeliTranEst = null;
        }
        ps.close();
        return refCenopeDeliTranEst;
    }
    /**
     * Load attributes from a row from table CENOPE_DELI_TRAN_EST in a result set
     * 
     * @param _rs A {@link java.sql.ResultSet ResultSet}
     */
     public void loadResultSet(ResultSet _rs) throws SQLException {
        idDeliTranEst = _rs.getLong("ID_DELI_TRAN_EST");
        idDeliTranEstNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        if (_rs.getDate("CREATE_DATE")!=null)
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        else
        createDate = null;
        createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE")!=null)
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        else
        updateDate = null;
        updateDateNull = _rs.wasNull();
        codEstado = _rs.getString("COD_ESTADO");
        codEstadoNull = _rs.wasNull();
        codEstadoPadre = _rs.getString("COD_ESTADO_PADRE");
        codEstadoPadreNull = _rs.wasNull();
        idCorreoConceptos = _rs.getLong("ID_CORREO_CONCEPTOS");
        idCorreoConceptosNull = _rs.wasNull();
        resetModifiedFlags();
    }
    /** 
     * Search rows in table CENOPE_DELI_TRAN_EST based in a select condition, and order the result based in a 
     * sort column
     *
     * @param _connection 
     * @param _where 
     * @param _sort 
     * @return A Vector of CenopeDeliTranEst bean
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DELI_TRAN_EST ";

        if ((_where!=null) && (_where.trim().length()>0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort!=null) && (_sort.trim().length()>0)) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeDeliTranEstes = new Vector();

        while (ls_rs.next()) {
            CenopeDeliTranEst myCenopeDeliTranEst = new CenopeDeliTranEst();

            myCenopeDeliTranEst.loadResultSet(ls_rs);
            myCenopeDeliTranEstes.addElement(myCenopeDeliTranEst);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeDeliTranEstes;
    }
    /** 
     * Search rows in table CENOPE_DELI_TRAN_EST based in a select condition, and order the result based in 
     * a sort column. A SQLIterator is used to iterate the result set
     *
     * @param _connection 
     * @param _where 
     * @param _sort 
     * @return A SQLIterator of CenopeDeliTranEst bean
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DELI_TRAN_EST ";

        if ((_where!=null) && (_where.trim().length()>0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort!=null) && (_sort.trim().length()>0)) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeDeliTranEstes = new SQLIterator(ls_rs);
        return itCenopeDeliTranEstes;
    }
    /** 
     * Get a count based on a search condition in table CENOPE_DELI_TRAN_EST
     *
     * @param _connection 
     * @param _where 
     * @return Number of rows filtered
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_TRAN_EST ";

        if ((_where!=null) && (_where.trim().length()>0)) {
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
     * Get the SUM aggregate function based on a search condition in table CENOPE_DELI_TRAN_EST
     *
     * @param _connection 
     * @param _where 
     * @param _columnName 
     * @return Sumatory of selected rows
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DELI_TRAN_EST ";

        if ((_where!=null) && (_where.trim().length()>0)) {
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
     * Get aggregate functions based on a search condition in table CENOPE_DELI_TRAN_EST
     *
     * @param _connection 
     * @param _where 
     * @param _columnName 
     * @param _function 
     * @return Result of aggregate function
     */
    private static Object functionByCriteria(Connection _connection, String _where,
                                             String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DELI_TRAN_EST ";

        if ((_where!=null) && (_where.trim().length()>0)) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue()); 
            }
            else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
/**
 * Get the MAX aggregate function based on a search condition in table CENOPE_DELI_TRAN_EST
 *
 * @param _connection 
 * @param _where 
 * @param _columnName 
 * @return Maximum of selected rows
 */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
/**
 * Get the MIN aggregate function based on a search condition in table CENOPE_DELI_TRAN_EST
 *
 * @param _connection 
 * @param _where 
 * @param _columnName 
 * @return Minimum of selected rows
 */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    /**
     * Adquiere una nueva llave para la tabla CENOPE_DELI_TRAN_EST
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_DELI_TRAN_EST.NEXTVAL FROM DUAL");
            if (rs.next()) {
                setIdDeliTranEst(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
            
        }
    }
    /**
     * Adquiere una nueva llave para el registro completo
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try 
        {
            conn = refPool.getConnection();
            newId(conn);
        } 
        finally 
        {
            if(conn!=null) 
                refPool.freeConnection(conn);
        }        
    }    
    /**
     * Iterator to manage result set like a collection
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }
        public boolean hasNext() throws SQLException {
            return ne;    
        }
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeDeliTranEst myCenopeDeliTranEst = new CenopeDeliTranEst();

                myCenopeDeliTranEst.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDeliTranEst;
            } else
                throw new NoSuchElementException();
        }
        
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
