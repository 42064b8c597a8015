package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.NoSuchElementException;

public class CenopeCeiProCon {
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PRO_CON(ID_PRO_CON,ID_PRO,ID_PRO_TIP_CON_ADQ,ID_PAR,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PRO_CON WHERE ID_PRO_CON=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PRO_CON WHERE ID_PRO_CON=?";
    // Estructura tipica de las tablas
    private long idProCon;
    private boolean idProConNull = true;
    private boolean idProConModified = false;
    private long idPro;
    private boolean idProNull = true;
    private boolean idProModified = false;
    private long idProTipConAdq;
    private boolean idProTipConAdqNull = true;
    private boolean idProTipConAdqModified = false;
    private long idPar;
    private boolean idParNull = true;
    private boolean idParModified = false;
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Return the value stored in the 'IdProCon' atribute.
     * @see #setIdProCon
     * @see #setNullIdProCon
     * @see #isNullIdProCon
     */
    public long getIdProCon() {
        return idProCon;
    }

    /**
     * Store the given value into the 'IdProCon' attribute.
     *
     * This method automatically assigna a 'false' value to the 'idProConNull'
     * attribute.
     * @see #getIdProCon
     * @see #setNullIdProCon
     * @see #isNullIdProCon
     */
    public void setIdProCon(long _idProCon) {
        idProCon = _idProCon;
        idProConModified = true;
        idProConNull = false;
    }

    /**
     * Store a null value into the 'ID_PRO_CON' field.
     * @see #setIdProCon
     * @see #getIdProCon
     * @see #isNullIdProCon
     */
    public void setNullIdProCon() {
        idProCon = 0;
        idProConModified = true;
        idProConNull = true;
    }

    /**
     * Method that calculates the sumatory of all values of the 'ID_PRO_CON' column
     */
    public static double sumIdProCon(java.sql.Connection _connection, String _where)
    throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_PRO_CON");
    }

    /**
     * Determine if the attribute 'IdProCon' has the 'null' value.
     * @see #setNullIdProCon
     * @see #getIdProCon
     * @see #setIdProCon
     */
    public boolean isNullIdProCon() {
        return idProConNull;
    }

    /**
     * Return the value stored in the 'IdPro' atribute.
     * @see #setIdPro
     * @see #setNullIdPro
     * @see #isNullIdPro
     */
    public long getIdPro() {
        return idPro;
    }

    /**
     * Store the given value into the 'IdPro' attribute.
     *
     * This method automatically assigna a 'false' value to the 'idProNull'
     * attribute.
     * @see #getIdPro
     * @see #setNullIdPro
     * @see #isNullIdPro
     */
    public void setIdPro(long _idPro) {
        idPro = _idPro;
        idProModified = true;
        idProNull = false;
    }

    /**
     * Store a null value into the 'ID_PRO' field.
     * @see #setIdPro
     * @see #getIdPro
     * @see #isNullIdPro
     */
    public void setNullIdPro() {
        idPro = 0;
        idProModified = true;
        idProNull = true;
    }

    /**
     * Method that calculates the sumatory of all values of the 'ID_PRO' column
     */
    public static double sumIdPro(java.sql.Connection _connection, String _where)
    throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_PRO");
    }

    /**
     * Determine if the attribute 'IdPro' has the 'null' value.
     * @see #setNullIdPro
     * @see #getIdPro
     * @see #setIdPro
     */
    public boolean isNullIdPro() {
        return idProNull;
    }

    /**
     * Return the value stored in the 'IdProTipConAdq' atribute.
     * @see #setIdProTipConAdq
     * @see #setNullIdProTipConAdq
     * @see #isNullIdProTipConAdq
     */
    public long getIdProTipConAdq() {
        return idProTipConAdq;
    }

    /**
     * Store the given value into the 'IdProTipConAdq' attribute.
     *
     * This method automatically assigna a 'false' value to the 'idProTipConAdqNull'
     * attribute.
     * @see #getIdProTipConAdq
     * @see #setNullIdProTipConAdq
     * @see #isNullIdProTipConAdq
     */
    public void setIdProTipConAdq(long _idProTipConAdq) {
        idProTipConAdq = _idProTipConAdq;
        idProTipConAdqModified = true;
        idProTipConAdqNull = false;
    }

    /**
     * Store a null value into the 'ID_PRO_TIP_CON_ADQ' field.
     * @see #setIdProTipConAdq
     * @see #getIdProTipConAdq
     * @see #isNullIdProTipConAdq
     */
    public void setNullIdProTipConAdq() {
        idProTipConAdq = 0;
        idProTipConAdqModified = true;
        idProTipConAdqNull = true;
    }

    /**
     * Method that calculates the sumatory of all values of the 'ID_PRO_TIP_CON_ADQ' column
     */
    public static double sumIdProTipConAdq(java.sql.Connection _connection, String _where)
    throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_PRO_TIP_CON_ADQ");
    }

    /**
     * Determine if the attribute 'IdProTipConAdq' has the 'null' value.
     * @see #setNullIdProTipConAdq
     * @see #getIdProTipConAdq
     * @see #setIdProTipConAdq
     */
    public boolean isNullIdProTipConAdq() {
        return idProTipConAdqNull;
    }

    /**
     * Return the value stored in the 'IdPar' atribute.
     * @see #setIdPar
     * @see #setNullIdPar
     * @see #isNullIdPar
     */
    public long getIdPar() {
        return idPar;
    }

    /**
     * Store the given value into the 'IdPar' attribute.
     *
     * This method automatically assigna a 'false' value to the 'idParNull'
     * attribute.
     * @see #getIdPar
     * @see #setNullIdPar
     * @see #isNullIdPar
     */
    public void setIdPar(long _idPar) {
        idPar = _idPar;
        idParModified = true;
        idParNull = false;
    }

    /**
     * Store a null value into the 'ID_PAR' field.
     * @see #setIdPar
     * @see #getIdPar
     * @see #isNullIdPar
     */
    public void setNullIdPar() {
        idPar = 0;
        idParModified = true;
        idParNull = true;
    }

    /**
     * Method that calculates the sumatory of all values of the 'ID_PAR' column
     */
    public static double sumIdPar(java.sql.Connection _connection, String _where)
    throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_PAR");
    }

    /**
     * Determine if the attribute 'IdPar' has the 'null' value.
     * @see #setNullIdPar
     * @see #getIdPar
     * @see #setIdPar
     */
    public boolean isNullIdPar() {
        return idParNull;
    }

    /**
     * Return the value stored in the 'FecHorCreacion' atribute.
     * @see #setFecHorCreacion
     * @see #setNullFecHorCreacion
     * @see #isNullFecHorCreacion
     */
    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }

    /**
     * Store the given value into the 'FecHorCreacion' attribute.
     *
     * This method sets the 'fecHorCreacionNull' attribute according to
     * whether the given value is null.
     * This method will store the time information of the Date object
     * @see #getFecHorCreacion
     * @see #setNullFecHorCreacion
     * @see #isNullFecHorCreacion
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
     * Store the given value into the 'FecHorCreacion' attribute.
     *
     * This method sets the 'fecHorCreacionNull' attribute according to
     * whether the given value is null.
     * This method will store the time information of the Date object
     * @see #getFecHorCreacion
     * @see #setNullFecHorCreacion
     * @see #isNullFecHorCreacion
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
     * Store a null value into the 'FEC_HOR_CREACION' field.
     * @see #setFecHorCreacion
     * @see #getFecHorCreacion
     * @see #isNullFecHorCreacion
     */
    public void setNullFecHorCreacion() {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    /**
     * Determine if the attribute 'FecHorCreacion' has the 'null' value.
     * @see #setNullFecHorCreacion
     * @see #getFecHorCreacion
     * @see #setFecHorCreacion
     */
    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }

    /**
     * Return the value stored in the 'FecHorAct' atribute.
     * @see #setFecHorAct
     * @see #setNullFecHorAct
     * @see #isNullFecHorAct
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Store the given value into the 'FecHorAct' attribute.
     *
     * This method sets the 'fecHorActNull' attribute according to
     * whether the resulting value is null.
     * This method will remove the time information of the Date object
     * @see #getFecHorAct
     * @see #setNullFecHorAct
     * @see #isNullFecHorAct
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Store the given value into the 'FecHorAct' attribute.
     *
     * This method sets the 'fecHorActNull' attribute according to
     * whether the given value is null.
     * This method will store the time information of the Date object
     * @see #getFecHorAct
     * @see #setNullFecHorAct
     * @see #isNullFecHorAct
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Store a null value into the 'FEC_HOR_ACT' field.
     * @see #setFecHorAct
     * @see #getFecHorAct
     * @see #isNullFecHorAct
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Determine if the attribute 'FecHorAct' has the 'null' value.
     * @see #setNullFecHorAct
     * @see #getFecHorAct
     * @see #setFecHorAct
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Return the value stored in the 'CodUsuarioAct' atribute.
     * @see #setCodUsuarioAct
     * @see #setNullCodUsuarioAct
     * @see #isNullCodUsuarioAct
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        } else if (codUsuarioAct.equals("null")) {
            return "";
        } else {
            return codUsuarioAct;
        }
    }

    /**
     * Store the given value into the 'CodUsuarioAct' attribute.
     *
     * This method sets the 'codUsuarioActNull' attribute according to
     * whether the given value is null.
     * @see #getCodUsuarioAct
     * @see #setNullCodUsuarioAct
     * @see #isNullCodUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Store a null value into the 'COD_USUARIO_ACT' field.
     * @see #setCodUsuarioAct
     * @see #getCodUsuarioAct
     * @see #isNullCodUsuarioAct
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Determine if the attribute 'CodUsuarioAct' has the 'null' value.
     * @see #setNullCodUsuarioAct
     * @see #getCodUsuarioAct
     * @see #setCodUsuarioAct
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Return the value stored in the 'ProgramaAct' atribute.
     * @see #setProgramaAct
     * @see #setNullProgramaAct
     * @see #isNullProgramaAct
     */
    public String getProgramaAct() {
        if (programaAct == null) {
            return "";
        } else if (programaAct.equals("null")) {
            return "";
        } else {
            return programaAct;
        }
    }

    /**
     * Store the given value into the 'ProgramaAct' attribute.
     *
     * This method sets the 'programaActNull' attribute according to
     * whether the given value is null.
     * @see #getProgramaAct
     * @see #setNullProgramaAct
     * @see #isNullProgramaAct
     */
    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    /**
     * Store a null value into the 'PROGRAMA_ACT' field.
     * @see #setProgramaAct
     * @see #getProgramaAct
     * @see #isNullProgramaAct
     */
    public void setNullProgramaAct() {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    /**
     * Determine if the attribute 'ProgramaAct' has the 'null' value.
     * @see #setNullProgramaAct
     * @see #getProgramaAct
     * @see #setProgramaAct
     */
    public boolean isNullProgramaAct() {
        return programaActNull;
    }

    /**
     * Return the value stored in the 'OptimistLock' atribute.
     * @see #setOptimistLock
     * @see #setNullOptimistLock
     * @see #isNullOptimistLock
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Store the given value into the 'OptimistLock' attribute.
     *
     * This method automatically assigna a 'false' value to the 'optimistLockNull'
     * attribute.
     * @see #getOptimistLock
     * @see #setNullOptimistLock
     * @see #isNullOptimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Store a null value into the 'OPTIMIST_LOCK' field.
     * @see #setOptimistLock
     * @see #getOptimistLock
     * @see #isNullOptimistLock
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Method that calculates the sumatory of all values of the 'OPTIMIST_LOCK' column
     */
    public static double sumOptimistLock(java.sql.Connection _connection, String _where)
    throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Determine if the attribute 'OptimistLock' has the 'null' value.
     * @see #setNullOptimistLock
     * @see #getOptimistLock
     * @see #setOptimistLock
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Return a CenopeCeiProCon object with the same data that this object
     */
    public CenopeCeiProCon copy() {
        CenopeCeiProCon newObj = new CenopeCeiProCon();

        if (this.idProConNull)
            newObj.setNullIdProCon();
        else
            newObj.setIdProCon(this.getIdProCon());

        if (this.idProNull)
            newObj.setNullIdPro();
        else
            newObj.setIdPro(this.getIdPro());

        if (this.idProTipConAdqNull)
            newObj.setNullIdProTipConAdq();
        else
            newObj.setIdProTipConAdq(this.getIdProTipConAdq());

        if (this.idParNull)
            newObj.setNullIdPar();
        else
            newObj.setIdPar(this.getIdPar());

        if (this.fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacion(this.getFecHorCreacion());

        if (this.fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());

        if (this.codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());

        if (this.programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(this.getProgramaAct());

        if (this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());

        return newObj;
    }

    /**
     * Reset the flags 'xxxModified'
     * This method is called from within the object after insert, update
     * and load operations
     */
    protected void resetModifiedFlags() {
        idProConModified = false;
        idProModified = false;
        idProTipConAdqModified = false;
        idParModified = false;
        fecHorCreacionModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        programaActModified = false;
        optimistLockModified = false;
    }

    /**
     * Set all the flags 'xxxModified'
     * This method can be called to force
     * that ALL the columns will be updated when the update() method is called.
     */
    protected void setModifiedFlags() {
        idProConModified = true;
        idProModified = true;
        idProTipConAdqModified = true;
        idParModified = true;
        fecHorCreacionModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        programaActModified = true;
        optimistLockModified = true;
    }

    /**
     * Insert a new row in the table CENOPE_CEI_PRO_CON
     * using only the fields that were modified
     * The OPTIMIST_LOCK field is filled with 1
     */
    public boolean insert(java.sql.Connection _connection)
    throws java.sql.SQLException {
        StringBuffer strColumns = new StringBuffer(134);
        StringBuffer strValues = new StringBuffer(27);
        String strSentence;
        java.sql.PreparedStatement ps = null;
        int iIndex;
        char cFirstTime = ' ';

        if (!fecHorCreacionModified) { // If the 'FecHorCreacion' column was
         // not given a value, the program sets in
         // here the date/time of the system
            setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
        }

        if (idProConModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PRO_CON");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idProModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PRO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idProTipConAdqModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PRO_TIP_CON_ADQ");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idParModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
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

        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Force an insertion in the OPTIMIST_LOCK field
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence2 = new StringBuffer(42 + strColumns.length() + strValues.length());
        strSentence2.append("INSERT INTO CENOPE_CEI_PRO_CON(");
        strSentence2.append(strColumns);
        strSentence2.append(") VALUES (");
        strSentence2.append(strValues);
        strSentence2.append(")");
        strSentence = strSentence2.toString();
        iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence);

            if (idProConModified) {
                if (idProConNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.idProCon);

                iIndex++;
            }

            if (idProModified) {
                if (idProNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.idPro);

                iIndex++;
            }

            if (idProTipConAdqModified) {
                if (idProTipConAdqNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.idProTipConAdq);

                iIndex++;
            }

            if (idParModified) {
                if (idParNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.idPar);

                iIndex++;
            }

            if (fecHorCreacionModified) {
                if (fecHorCreacionNull)
                    ps.setNull(iIndex,java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorCreacion.getTime()));

                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex,java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));

                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex,this.codUsuarioAct);

                iIndex++;
            }

            if (programaActModified) {
                if (programaActNull)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex,this.programaAct);

                iIndex++;
            }

            ps.setLong(iIndex++,(long)1);
            this.setOptimistLock(1);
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
     * Insert a new row in the table CENOPE_CEI_PRO_CON
     * using the current values of the fields, even if they are null
     * The OPTIMIST_LOCK field is filled with 1
     */
    public boolean insertAll(java.sql.Connection _connection)
    throws java.sql.SQLException {
        java.sql.PreparedStatement ps = null;
        int iIndex;

        iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idProConNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex,this.idProCon);

            iIndex++;

            if (idProNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex,this.idPro);

            iIndex++;

            if (idProTipConAdqNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex,this.idProTipConAdq);

            iIndex++;

            if (idParNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex,this.idPar);

            iIndex++;

            if (fecHorCreacionNull)
                ps.setNull(iIndex,java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorCreacion.getTime()));

            iIndex++;

            if (fecHorActNull)
                ps.setNull(iIndex,java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));

            iIndex++;

            if (codUsuarioActNull)
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex,this.codUsuarioAct);

            iIndex++;

            if (programaActNull)
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex,this.programaAct);

            iIndex++;
            ps.setLong(iIndex++,(long)1);
            this.setOptimistLock(1);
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
     * Update the values in the table CENOPE_CEI_PRO_CON
     * using the current values stored in the fields but only those that changed
     * The OPTIMIST_LOCK field is increased by one
     */
    public boolean update(java.sql.Connection _connection)
    throws java.sql.SQLException, GcgcCorruptedRegisterException{
        StringBuffer strSet = new StringBuffer(152);
        java.sql.PreparedStatement psUpdate = null;
        String strSentence;
        int iIndex;
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idProConModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PRO_CON");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idProModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PRO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idProTipConAdqModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PRO_TIP_CON_ADQ");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idParModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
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

        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Always include the OPTIMIST_LOCK column in the SET clause
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

    if (hasColumnToUpdate) {
        StringBuffer strSentence2 = new StringBuffer(69 + strSet.length());
        strSentence2.append("UPDATE CENOPE_CEI_PRO_CON SET ");
        strSentence2.append(strSet);
        strSentence2.append(" WHERE ID_PRO_CON=? AND OPTIMIST_LOCK=?");
        strSentence = strSentence2.toString();
        iIndex = 1;

        try {
            psUpdate = _connection.prepareStatement(strSentence);

            if (idProConModified) {
                if (idProConNull)
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex,this.idProCon);

                iIndex++;
            }

            if (idProModified) {
                if (idProNull)
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex,this.idPro);

                iIndex++;
            }

            if (idProTipConAdqModified) {
                if (idProTipConAdqNull)
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex,this.idProTipConAdq);

                iIndex++;
            }

            if (idParModified) {
                if (idParNull)
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex,this.idPar);

                iIndex++;
            }

            if (fecHorCreacionModified) {
                if (fecHorCreacionNull)
                    psUpdate.setNull(iIndex,java.sql.Types.DATE);
                else
                    psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorCreacion.getTime()));

                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull)
                    psUpdate.setNull(iIndex,java.sql.Types.DATE);
                else
                    psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));

                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    psUpdate.setString(iIndex,this.codUsuarioAct);

                iIndex++;
            }

            if (programaActModified) {
                if (programaActNull)
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    psUpdate.setString(iIndex,this.programaAct);

                iIndex++;
            }

            // Do the actual increment of the optimist_lock
            if (optimistLock < 99)
                lNextOptimistLock = optimistLock + 1;
            else
                lNextOptimistLock = 1;

            // Force an update to the OPTIMIST_LOCK field
            psUpdate.setLong(iIndex++, lNextOptimistLock);
            // And update only the specified row
            psUpdate.setLong(iIndex++, this.idProCon);
            psUpdate.setLong(iIndex++, this.optimistLock);

            if (psUpdate.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PRO_CON");
        } finally {
            if (psUpdate != null) {
                psUpdate.close();
            }
        }

        setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();
    }

        return true;
    }

    /**
     * Delete the row(s) in the table CENOPE_CEI_PRO_CON
     * using the current values stored in the fields
     * The WHERE contains the PK and the OPTIMIST_LOCK
     */
    public boolean delete(java.sql.Connection _connection)
    throws java.sql.SQLException, GcgcCorruptedRegisterException{
        java.sql.PreparedStatement ps = null;
        int iIndex;

        iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex++,this.idProCon);
            ps.setLong(iIndex++,this.optimistLock);

            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PRO_CON");
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        setModifiedFlags();
        return true;
    }

    /**
     * Read a row of the table CENOPE_CEI_PRO_CON using the given pk
     */
    public static CenopeCeiProCon read(java.sql.Connection _connection, long _idProCon)
    throws java.sql.SQLException {
        CenopeCeiProCon refCenopeCeiProCon = new CenopeCeiProCon();
        java.sql.PreparedStatement ps = null;
        int iIndex;

        iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex++,_idProCon);
        iIndex++;

        java.sql.ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeCeiProCon.loadResultSet(rs);
        } else {
            refCenopeCeiProCon = null;
        }

        ps.close();
        return refCenopeCeiProCon;
    }

    /**
     * Load the current row of a recordset into the object
     */
    public void loadResultSet(java.sql.ResultSet _rs)
    throws java.sql.SQLException {
        this.idProCon = _rs.getLong("ID_PRO_CON");
        this.idProConNull = _rs.wasNull();
        this.idPro = _rs.getLong("ID_PRO");
        this.idProNull = _rs.wasNull();
        this.idProTipConAdq = _rs.getLong("ID_PRO_TIP_CON_ADQ");
        this.idProTipConAdqNull = _rs.wasNull();
        this.idPar = _rs.getLong("ID_PAR");
        this.idParNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_CREACION") != null)
            this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
            this.fecHorCreacion = null;

        this.fecHorCreacionNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_ACT") != null)
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;

        this.fecHorActNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        this.programaAct = _rs.getString("PROGRAMA_ACT");
        this.programaActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();

        resetModifiedFlags();
    }

    public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort)
    throws java.sql.SQLException {
        String query;
        query = "SELECT * FROM CENOPE_CEI_PRO_CON ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector myCenopeCeiProCones = new java.util.Vector();

        while (ls_rs.next()) {
            CenopeCeiProCon myCenopeCeiProCon = new CenopeCeiProCon();
            myCenopeCeiProCon.loadResultSet(ls_rs);
            myCenopeCeiProCones.addElement(myCenopeCeiProCon);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopeCeiProCones;
    }

    public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort)
    throws java.sql.SQLException {
        String query;
        query = "SELECT * FROM CENOPE_CEI_PRO_CON ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeCeiProCones = new SQLIterator(ls_rs);
        return itCenopeCeiProCones;
    }

    public static long countByCriteria(java.sql.Connection _connection, String _where)
    throws java.sql.SQLException {
        String query;
        query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PRO_CON ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    private static double sumByCriteria(
    java.sql.Connection _connection,
    String _where,
    String _columnName)
    throws java.sql.SQLException {
        String query;
        query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PRO_CON ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    private static Object functionByCriteria(
    java.sql.Connection _connection,
    String _where,
    String _columnName,
    String _function)
    throws java.sql.SQLException {
        String query;
        query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PRO_CON ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            if (obj_result instanceof java.math.BigDecimal)
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            else if (obj_result instanceof Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    public static Object maxByCriteria(
    java.sql.Connection _connection,
    String _where,
    String _columnName)
    throws java.sql.SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    public static Object minByCriteria(
    java.sql.Connection _connection,
    String _where,
    String _columnName)
    throws java.sql.SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    public void newId(java.sql.Connection _connection)
      throws java.sql.SQLException {
        java.sql.ResultSet rs = null;
        java.sql.Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PRO_CON.NEXTVAL FROM DUAL");

            if (rs.next())
                this.setIdProCon(rs.getLong(1));

            rs.close();
        } finally {
            if (st!= null) st.close();
        }
    }

    public void newId() throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();
        java.sql.Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    protected static class SQLIterator
    implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)
          throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext()
        throws SQLException {
            return ne;
        }

        public Object next()
        throws SQLException{
            if (hasNext()) {
                CenopeCeiProCon myCenopeCeiProCon = new CenopeCeiProCon();
                myCenopeCeiProCon.loadResultSet(rs);
                ne = rs.next();
                return myCenopeCeiProCon;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close()
        throws SQLException{
            java.sql.Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }


}
