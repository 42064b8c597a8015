package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
* The objects of this class are mapped with the table CENOPE_CEI_SER.
* <br>
* Class CenopeCeiSer. The objects of this class are mapped with the table CENOPE_CEI_SER.
* Connection must be provided by the user and is not closed by this object.
*/
public class CenopeCeiSer{

    // ---------- Members ----------

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_SER(ID_SER,ID_SECUENCIAL_ELEMENTOS,ID_SER_GEN,COD_ORD_POL,ID_PAR_TIP_G,ID_PAR_G,NUM_MAX_PAR,ID_PAR_TIP_X,ID_PAR_X,ID_PAR_TIP_Y,ID_PAR_Y,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_SER WHERE ID_SER=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_SER WHERE ID_SER=?";

    private long idSer;
    private boolean idSerNull = true;
    private boolean idSerModified = false;

    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;

    private long idSerGen;
    private boolean idSerGenNull = true;
    private boolean idSerGenModified = false;

    private String codOrdPol;
    private boolean codOrdPolNull = true;
    private boolean codOrdPolModified = false;

    private long idParTipG;
    private boolean idParTipGNull = true;
    private boolean idParTipGModified = false;

    private long idParG;
    private boolean idParGNull = true;
    private boolean idParGModified = false;

    private long numMaxPar;
    private boolean numMaxParNull = true;
    private boolean numMaxParModified = false;

    private long idParTipX;
    private boolean idParTipXNull = true;
    private boolean idParTipXModified = false;

    private long idParX;
    private boolean idParXNull = true;
    private boolean idParXModified = false;

    private long idParTipY;
    private boolean idParTipYNull = true;
    private boolean idParTipYModified = false;

    private long idParY;
    private boolean idParYNull = true;
    private boolean idParYModified = false;

    private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    private java.sql.Date fecHorAct;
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

    // ---------- methods ----------

    /**
    * Gets the field idSer.
    * @return the field idSer
    */
    public long getIdSer(){
        return idSer;
    }

    /**
    * Sets the field idSer.
    * @param	_idSer the field IdSer<br>
    */
    public void setIdSer(long _idSer){
        this.idSer = _idSer ;
        idSerModified = true;
        idSerNull = false;
    }

    /**
    * Sets the field idSer to SQL 'null' value.
    * @see #isNullIdSer
    */
    public void setNullIdSer(){
        idSer = 0;
        idSerModified = true;
        idSerNull = true;
    }

    /**
    * Returns the sum of the column idSer that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @throws SQLException
    * @return Return the sum of the column idSer that satisfies _where filter.<br>
    */
    public static double sumIdSer(Connection _connection, String _where) throws SQLException {

        return sumByCriteria( _connection, _where, "ID_SER");

    }

    /**
    * Says if the field idSer is SQL 'null'.
    * @return Null status of the field idSer
    */
    public boolean isNullIdSer(){
        return idSerNull;
    }


    /**
    * Gets the field idSecuencialElementos.
    * @return the field idSecuencialElementos
    */
    public long getIdSecuencialElementos(){
        return idSecuencialElementos;
    }

    /**
    * Sets the field idSecuencialElementos.
    * @param	_idSecuencialElementos the field IdSecuencialElementos<br>
    */
    public void setIdSecuencialElementos(long _idSecuencialElementos){
        this.idSecuencialElementos = _idSecuencialElementos ;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    /**
    * Sets the field idSecuencialElementos to SQL 'null' value.
    * @see #isNullIdSecuencialElementos
    */
    public void setNullIdSecuencialElementos(){
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    /**
    * Returns the sum of the column idSecuencialElementos that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @throws SQLException
    * @return Return the sum of the column idSecuencialElementos that satisfies _where filter.<br>
    */
    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {

        return sumByCriteria( _connection, _where, "ID_SECUENCIAL_ELEMENTOS");

    }

    /**
    * Says if the field idSecuencialElementos is SQL 'null'.
    * @return Null status of the field idSecuencialElementos
    */
    public boolean isNullIdSecuencialElementos(){
        return idSecuencialElementosNull;
    }


    /**
    * Gets the field idSerGen.
    * @return the field idSerGen
    */
    public long getIdSerGen(){
        return idSerGen;
    }

    /**
    * Sets the field idSerGen.
    * @param	_idSerGen the field IdSerGen<br>
    */
    public void setIdSerGen(long _idSerGen){
        this.idSerGen = _idSerGen ;
        idSerGenModified = true;
        idSerGenNull = false;
    }

    /**
    * Sets the field idSerGen to SQL 'null' value.
    * @see #isNullIdSerGen
    */
    public void setNullIdSerGen(){
        idSerGen = 0;
        idSerGenModified = true;
        idSerGenNull = true;
    }

    /**
    * Returns the sum of the column idSerGen that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @throws SQLException
    * @return Return the sum of the column idSerGen that satisfies _where filter.<br>
    */
    public static double sumIdSerGen(Connection _connection, String _where) throws SQLException {

        return sumByCriteria( _connection, _where, "ID_SER_GEN");

    }

    /**
    * Says if the field idSerGen is SQL 'null'.
    * @return Null status of the field idSerGen
    */
    public boolean isNullIdSerGen(){
        return idSerGenNull;
    }


    /**
    * Gets the field codOrdPol.
    * @return the field codOrdPol
    */
    public String getCodOrdPol(){
        if (codOrdPol == null)
            return "";
        else if (codOrdPol.equals("null"))
            return "";
        else
            return codOrdPol;
    }

    /**
    * Sets the field codOrdPol.
    * @param	_codOrdPol the field CodOrdPol<br>
    */
    public void setCodOrdPol(String _codOrdPol){
        this.codOrdPol = _codOrdPol;
        codOrdPolModified = true;
        codOrdPolNull = (codOrdPol == null);
    }

    /**
    * Sets the field codOrdPol to SQL 'null' value.
    * @see #isNullCodOrdPol
    */
    public void setNullCodOrdPol(){
        codOrdPol=null;
        codOrdPolModified = true;
        codOrdPolNull = true;
    }

    /**
    * Says if the field codOrdPol is SQL 'null'.
    * @return Null status of the field codOrdPol
    */
    public boolean isNullCodOrdPol(){
        return codOrdPolNull;
    }


    /**
    * Gets the field idParTipG.
    * @return the field idParTipG
    */
    public long getIdParTipG(){
        return idParTipG;
    }

    /**
    * Sets the field idParTipG.
    * @param	_idParTipG the field IdParTipG<br>
    */
    public void setIdParTipG(long _idParTipG){
        this.idParTipG = _idParTipG ;
        idParTipGModified = true;
        idParTipGNull = false;
    }

    /**
    * Sets the field idParTipG to SQL 'null' value.
    * @see #isNullIdParTipG
    */
    public void setNullIdParTipG(){
        idParTipG = 0;
        idParTipGModified = true;
        idParTipGNull = true;
    }

    /**
    * Returns the sum of the column idParTipG that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @throws SQLException
    * @return Return the sum of the column idParTipG that satisfies _where filter.<br>
    */
    public static double sumIdParTipG(Connection _connection, String _where) throws SQLException {

        return sumByCriteria( _connection, _where, "ID_PAR_TIP_G");

    }

    /**
    * Says if the field idParTipG is SQL 'null'.
    * @return Null status of the field idParTipG
    */
    public boolean isNullIdParTipG(){
        return idParTipGNull;
    }


    /**
    * Gets the field idParG.
    * @return the field idParG
    */
    public long getIdParG(){
        return idParG;
    }

    /**
    * Sets the field idParG.
    * @param	_idParG the field IdParG<br>
    */
    public void setIdParG(long _idParG){
        this.idParG = _idParG ;
        idParGModified = true;
        idParGNull = false;
    }

    /**
    * Sets the field idParG to SQL 'null' value.
    * @see #isNullIdParG
    */
    public void setNullIdParG(){
        idParG = 0;
        idParGModified = true;
        idParGNull = true;
    }

    /**
    * Returns the sum of the column idParG that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @throws SQLException
    * @return Return the sum of the column idParG that satisfies _where filter.<br>
    */
    public static double sumIdParG(Connection _connection, String _where) throws SQLException {

        return sumByCriteria( _connection, _where, "ID_PAR_G");

    }

    /**
    * Says if the field idParG is SQL 'null'.
    * @return Null status of the field idParG
    */
    public boolean isNullIdParG(){
        return idParGNull;
    }


    /**
    * Gets the field numMaxPar.
    * @return the field numMaxPar
    */
    public long getNumMaxPar(){
        return numMaxPar;
    }

    /**
    * Sets the field numMaxPar.
    * @param	_numMaxPar the field NumMaxPar<br>
    */
    public void setNumMaxPar(long _numMaxPar){
        this.numMaxPar = _numMaxPar ;
        numMaxParModified = true;
        numMaxParNull = false;
    }

    /**
    * Sets the field numMaxPar to SQL 'null' value.
    * @see #isNullNumMaxPar
    */
    public void setNullNumMaxPar(){
        numMaxPar = 0;
        numMaxParModified = true;
        numMaxParNull = true;
    }

    /**
    * Returns the sum of the column numMaxPar that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @throws SQLException
    * @return Return the sum of the column numMaxPar that satisfies _where filter.<br>
    */
    public static double sumNumMaxPar(Connection _connection, String _where) throws SQLException {

        return sumByCriteria( _connection, _where, "NUM_MAX_PAR");

    }

    /**
    * Says if the field numMaxPar is SQL 'null'.
    * @return Null status of the field numMaxPar
    */
    public boolean isNullNumMaxPar(){
        return numMaxParNull;
    }


    /**
    * Gets the field idParTipX.
    * @return the field idParTipX
    */
    public long getIdParTipX(){
        return idParTipX;
    }

    /**
    * Sets the field idParTipX.
    * @param	_idParTipX the field IdParTipX<br>
    */
    public void setIdParTipX(long _idParTipX){
        this.idParTipX = _idParTipX ;
        idParTipXModified = true;
        idParTipXNull = false;
    }

    /**
    * Sets the field idParTipX to SQL 'null' value.
    * @see #isNullIdParTipX
    */
    public void setNullIdParTipX(){
        idParTipX = 0;
        idParTipXModified = true;
        idParTipXNull = true;
    }

    /**
    * Returns the sum of the column idParTipX that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @throws SQLException
    * @return Return the sum of the column idParTipX that satisfies _where filter.<br>
    */
    public static double sumIdParTipX(Connection _connection, String _where) throws SQLException {

        return sumByCriteria( _connection, _where, "ID_PAR_TIP_X");

    }

    /**
    * Says if the field idParTipX is SQL 'null'.
    * @return Null status of the field idParTipX
    */
    public boolean isNullIdParTipX(){
        return idParTipXNull;
    }


    /**
    * Gets the field idParX.
    * @return the field idParX
    */
    public long getIdParX(){
        return idParX;
    }

    /**
    * Sets the field idParX.
    * @param	_idParX the field IdParX<br>
    */
    public void setIdParX(long _idParX){
        this.idParX = _idParX ;
        idParXModified = true;
        idParXNull = false;
    }

    /**
    * Sets the field idParX to SQL 'null' value.
    * @see #isNullIdParX
    */
    public void setNullIdParX(){
        idParX = 0;
        idParXModified = true;
        idParXNull = true;
    }

    /**
    * Returns the sum of the column idParX that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @throws SQLException
    * @return Return the sum of the column idParX that satisfies _where filter.<br>
    */
    public static double sumIdParX(Connection _connection, String _where) throws SQLException {

        return sumByCriteria( _connection, _where, "ID_PAR_X");

    }

    /**
    * Says if the field idParX is SQL 'null'.
    * @return Null status of the field idParX
    */
    public boolean isNullIdParX(){
        return idParXNull;
    }


    /**
    * Gets the field idParTipY.
    * @return the field idParTipY
    */
    public long getIdParTipY(){
        return idParTipY;
    }

    /**
    * Sets the field idParTipY.
    * @param	_idParTipY the field IdParTipY<br>
    */
    public void setIdParTipY(long _idParTipY){
        this.idParTipY = _idParTipY ;
        idParTipYModified = true;
        idParTipYNull = false;
    }

    /**
    * Sets the field idParTipY to SQL 'null' value.
    * @see #isNullIdParTipY
    */
    public void setNullIdParTipY(){
        idParTipY = 0;
        idParTipYModified = true;
        idParTipYNull = true;
    }

    /**
    * Returns the sum of the column idParTipY that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @throws SQLException
    * @return Return the sum of the column idParTipY that satisfies _where filter.<br>
    */
    public static double sumIdParTipY(Connection _connection, String _where) throws SQLException {

        return sumByCriteria( _connection, _where, "ID_PAR_TIP_Y");

    }

    /**
    * Says if the field idParTipY is SQL 'null'.
    * @return Null status of the field idParTipY
    */
    public boolean isNullIdParTipY(){
        return idParTipYNull;
    }


    /**
    * Gets the field idParY.
    * @return the field idParY
    */
    public long getIdParY(){
        return idParY;
    }

    /**
    * Sets the field idParY.
    * @param	_idParY the field IdParY<br>
    */
    public void setIdParY(long _idParY){
        this.idParY = _idParY ;
        idParYModified = true;
        idParYNull = false;
    }

    /**
    * Sets the field idParY to SQL 'null' value.
    * @see #isNullIdParY
    */
    public void setNullIdParY(){
        idParY = 0;
        idParYModified = true;
        idParYNull = true;
    }

    /**
    * Returns the sum of the column idParY that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @throws SQLException
    * @return Return the sum of the column idParY that satisfies _where filter.<br>
    */
    public static double sumIdParY(Connection _connection, String _where) throws SQLException {

        return sumByCriteria( _connection, _where, "ID_PAR_Y");

    }

    /**
    * Says if the field idParY is SQL 'null'.
    * @return Null status of the field idParY
    */
    public boolean isNullIdParY(){
        return idParYNull;
    }


    /**
    * Gets the field fecHorCreacion.
    * @return the field fecHorCreacion
    */
    public java.sql.Date getFecHorCreacion(){
        return fecHorCreacion;
    }

    /**
    * Sets the field fecHorCreacion.
    * @param	_fecHorCreacion the field FecHorCreacion<br>
    */
    public void setFecHorCreacion(java.sql.Date _fecHorCreacion){
        this.fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
    * Sets the field fecHorCreacion.
    * @param	_fecHorCreacion the field FecHorCreacion<br>
    * @see   #setFecHorCreacion
    */
    public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion){
        this.fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
    * Sets the field fecHorCreacion to SQL 'null' value.
    * @see #isNullFecHorCreacion
    */
    public void setNullFecHorCreacion(){
        fecHorCreacion=null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    /**
    * Says if the field fecHorCreacion is SQL 'null'.
    * @return Null status of the field fecHorCreacion
    */
    public boolean isNullFecHorCreacion(){
        return fecHorCreacionNull;
    }


    /**
    * Gets the field fecHorAct.
    * @return the field fecHorAct
    */
    public java.sql.Date getFecHorAct(){
        return fecHorAct;
    }

    /**
    * Sets the field fecHorAct, dropping the time part.
    * @param	_fecHorAct the field FecHorAct<br>
    */
    public void setFecHorAct(java.sql.Date _fecHorAct){
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
    * Sets the field fecHorAct.
    * Unlike setFecHorAct, the time part is kept.
    * @param	_fecHorAct the field FecHorAct<br>
    * @see   #setFecHorAct
    */
    public void setFecHorActExtended(java.sql.Date _fecHorAct){
        this.fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
    * Sets the field fecHorAct to SQL 'null' value.
    * @see #isNullFecHorAct
    */
    public void setNullFecHorAct(){
        fecHorAct=null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
    * Says if the field fecHorAct is SQL 'null'.
    * @return Null status of the field fecHorAct
    */
    public boolean isNullFecHorAct(){
        return fecHorActNull;
    }


    /**
    * Gets the field codUsuarioAct.
    * @return the field codUsuarioAct
    */
    public String getCodUsuarioAct(){
        if (codUsuarioAct == null)
            return "";
        else if (codUsuarioAct.equals("null"))
            return "";
        else
            return codUsuarioAct;
    }

    /**
    * Sets the field codUsuarioAct.
    * @param	_codUsuarioAct the field CodUsuarioAct<br>
    */
    public void setCodUsuarioAct(String _codUsuarioAct){
        this.codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
    * Sets the field codUsuarioAct to SQL 'null' value.
    * @see #isNullCodUsuarioAct
    */
    public void setNullCodUsuarioAct(){
        codUsuarioAct=null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
    * Says if the field codUsuarioAct is SQL 'null'.
    * @return Null status of the field codUsuarioAct
    */
    public boolean isNullCodUsuarioAct(){
        return codUsuarioActNull;
    }


    /**
    * Gets the field programaAct.
    * @return the field programaAct
    */
    public String getProgramaAct(){
        if (programaAct == null)
            return "";
        else if (programaAct.equals("null"))
            return "";
        else
            return programaAct;
    }

    /**
    * Sets the field programaAct.
    * @param	_programaAct the field ProgramaAct<br>
    */
    public void setProgramaAct(String _programaAct){
        this.programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    /**
    * Sets the field programaAct to SQL 'null' value.
    * @see #isNullProgramaAct
    */
    public void setNullProgramaAct(){
        programaAct=null;
        programaActModified = true;
        programaActNull = true;
    }

    /**
    * Says if the field programaAct is SQL 'null'.
    * @return Null status of the field programaAct
    */
    public boolean isNullProgramaAct(){
        return programaActNull;
    }


    /**
    * Gets the field optimistLock.
    * @return the field optimistLock
    */
    public long getOptimistLock(){
        return optimistLock;
    }

    /**
    * Sets the field optimistLock.
    * @param	_optimistLock the field OptimistLock<br>
    */
    public void setOptimistLock(long _optimistLock){
        this.optimistLock = _optimistLock ;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
    * Sets the field optimistLock to SQL 'null' value.
    * @see #isNullOptimistLock
    */
    public void setNullOptimistLock(){
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
    * Returns the sum of the column optimistLock that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @throws SQLException
    * @return Return the sum of the column optimistLock that satisfies _where filter.<br>
    */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {

        return sumByCriteria( _connection, _where, "OPTIMIST_LOCK");

    }

    /**
    * Says if the field optimistLock is SQL 'null'.
    * @return Null status of the field optimistLock
    */
    public boolean isNullOptimistLock(){
        return optimistLockNull;
    }


    ////
    //// Utility methods
    ////

    /**
    * Returns a copy of this object.
    * @return Copy of this object.<br>
    */
    public CenopeCeiSer copy(){
        CenopeCeiSer newObj = new CenopeCeiSer();

        if (idSerNull)
            newObj.setNullIdSer();
        else
            newObj.setIdSer( getIdSer() );

        if (idSecuencialElementosNull)
            newObj.setNullIdSecuencialElementos();
        else
            newObj.setIdSecuencialElementos( getIdSecuencialElementos() );

        if (idSerGenNull)
            newObj.setNullIdSerGen();
        else
            newObj.setIdSerGen( getIdSerGen() );

        if (codOrdPolNull)
            newObj.setNullCodOrdPol();
        else
            newObj.setCodOrdPol( getCodOrdPol() );

        if (idParTipGNull)
            newObj.setNullIdParTipG();
        else
            newObj.setIdParTipG( getIdParTipG() );

        if (idParGNull)
            newObj.setNullIdParG();
        else
            newObj.setIdParG( getIdParG() );

        if (numMaxParNull)
            newObj.setNullNumMaxPar();
        else
            newObj.setNumMaxPar( getNumMaxPar() );

        if (idParTipXNull)
            newObj.setNullIdParTipX();
        else
            newObj.setIdParTipX( getIdParTipX() );

        if (idParXNull)
            newObj.setNullIdParX();
        else
            newObj.setIdParX( getIdParX() );

        if (idParTipYNull)
            newObj.setNullIdParTipY();
        else
            newObj.setIdParTipY( getIdParTipY() );

        if (idParYNull)
            newObj.setNullIdParY();
        else
            newObj.setIdParY( getIdParY() );

        if (fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacion( getFecHorCreacion() );

        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended( getFecHorAct() );

        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct( getCodUsuarioAct() );

        if (programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct( getProgramaAct() );

        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock( getOptimistLock() );

        return newObj;
    }

    protected void resetModifiedFlags(){

        this.idSerModified = false;
        this.idSecuencialElementosModified = false;
        this.idSerGenModified = false;
        this.codOrdPolModified = false;
        this.idParTipGModified = false;
        this.idParGModified = false;
        this.numMaxParModified = false;
        this.idParTipXModified = false;
        this.idParXModified = false;
        this.idParTipYModified = false;
        this.idParYModified = false;
        this.fecHorCreacionModified = false;
        this.fecHorActModified = false;
        this.codUsuarioActModified = false;
        this.programaActModified = false;
        this.optimistLockModified = false;
    }

    protected void setModifiedFlags(){

        this.idSerModified = true;
        this.idSecuencialElementosModified = true;
        this.idSerGenModified = true;
        this.codOrdPolModified = true;
        this.idParTipGModified = true;
        this.idParGModified = true;
        this.numMaxParModified = true;
        this.idParTipXModified = true;
        this.idParXModified = true;
        this.idParTipYModified = true;
        this.idParYModified = true;
        this.fecHorCreacionModified = true;
        this.fecHorActModified = true;
        this.codUsuarioActModified = true;
        this.programaActModified = true;
        this.optimistLockModified = true;
    }


    ////
    //// Database interaction methods
    ////

    /**
    * Saves this object in the database.
    * Only the modified fields are inserted; the optimist lock is always set to 1.
    * Connection must be provided by the user and is not closed by this object.
    * @param	_connection Connection to be used<br>
    * @throws SQLException
    * @return True if one or more rows were updated, otherwise false (this should not happen).
    */
    public boolean insert(Connection _connection) throws SQLException {

        StringBuffer strColumns = new StringBuffer(236);
        StringBuffer strValues  = new StringBuffer(48);
        char cFirstTime = ' ';
        // creation date defaults to now when it was not set
        if (!fecHorCreacionModified)
            setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));

        if (this.idSerModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_SER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idSecuencialElementosModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idSerGenModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_SER_GEN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codOrdPolModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_ORD_POL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idParTipGModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_PAR_TIP_G");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idParGModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_PAR_G");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.numMaxParModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_MAX_PAR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idParTipXModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_PAR_TIP_X");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idParXModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_PAR_X");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idParTipYModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_PAR_TIP_Y");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idParYModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_PAR_Y");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorCreacionModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorActModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codUsuarioActModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.programaActModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(38 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_CEI_SER(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try{
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idSerModified){
                if (idSerNull)
                    ps.setNull(iIndex,  java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSer);
                iIndex++;
            }

            if (this.idSecuencialElementosModified){
                if (idSecuencialElementosNull)
                    ps.setNull(iIndex,  java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSecuencialElementos);
                iIndex++;
            }

            if (this.idSerGenModified){
                if (idSerGenNull)
                    ps.setNull(iIndex,  java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSerGen);
                iIndex++;
            }

            if (this.codOrdPolModified){
                if (codOrdPolNull)
                    ps.setNull(iIndex,  java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codOrdPol);
                iIndex++;
            }

            if (this.idParTipGModified){
                if (idParTipGNull)
                    ps.setNull(iIndex,  java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idParTipG);
                iIndex++;
            }

            if (this.idParGModified){
                if (idParGNull)
                    ps.setNull(iIndex,  java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idParG);
                iIndex++;
            }

            if (this.numMaxParModified){
                if (numMaxParNull)
                    ps.setNull(iIndex,  java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, numMaxPar);
                iIndex++;
            }

            if (this.idParTipXModified){
                if (idParTipXNull)
                    ps.setNull(iIndex,  java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idParTipX);
                iIndex++;
            }

            if (this.idParXModified){
                if (idParXNull)
                    ps.setNull(iIndex,  java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idParX);
                iIndex++;
            }

            if (this.idParTipYModified){
                if (idParTipYNull)
                    ps.setNull(iIndex,  java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idParTipY);
                iIndex++;
            }

            if (this.idParYModified){
                if (idParYNull)
                    ps.setNull(iIndex,  java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idParY);
                iIndex++;
            }

            if (this.fecHorCreacionModified){
                if (fecHorCreacionNull)
                    ps.setNull(iIndex,  java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                iIndex++;
            }

            if (this.fecHorActModified){
                if (fecHorActNull)
                    ps.setNull(iIndex,  java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                iIndex++;
            }

            if (this.codUsuarioActModified){
                if (codUsuarioActNull)
                    ps.setNull(iIndex,  java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }

            if (this.programaActModified){
                if (programaActNull)
                    ps.setNull(iIndex,  java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, programaAct);
                iIndex++;
            }

            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally{
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
    * Saves this object in the database.
    * All fields are inserted.
    * Connection must be provided by the user and is not closed by this object.
    * @throws SQLException
    * @return True if one or more rows were updated, otherwise false (this should not happen).
    */
    public boolean insertAll(Connection _connection) throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try{
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idSerNull)
                ps.setNull(iIndex,  java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idSer);
            iIndex++;

            if (idSecuencialElementosNull)
                ps.setNull(iIndex,  java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idSecuencialElementos);
            iIndex++;

            if (idSerGenNull)
                ps.setNull(iIndex,  java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idSerGen);
            iIndex++;

            if (codOrdPolNull)
                ps.setNull(iIndex,  java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codOrdPol);
            iIndex++;

            if (idParTipGNull)
                ps.setNull(iIndex,  java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idParTipG);
            iIndex++;

            if (idParGNull)
                ps.setNull(iIndex,  java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idParG);
            iIndex++;

            if (numMaxParNull)
                ps.setNull(iIndex,  java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, numMaxPar);
            iIndex++;

            if (idParTipXNull)
                ps.setNull(iIndex,  java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idParTipX);
            iIndex++;

            if (idParXNull)
                ps.setNull(iIndex,  java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idParX);
            iIndex++;

            if (idParTipYNull)
                ps.setNull(iIndex,  java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idParTipY);
            iIndex++;

            if (idParYNull)
                ps.setNull(iIndex,  java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idParY);
            iIndex++;

            if (fecHorCreacionNull)
                ps.setNull(iIndex,  java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
            iIndex++;

            if (fecHorActNull)
                ps.setNull(iIndex,  java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;

            if (codUsuarioActNull)
                ps.setNull(iIndex,  java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;

            if (programaActNull)
                ps.setNull(iIndex,  java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, programaAct);
            iIndex++;

            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally{
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
    * Updates this object in the database.
    * Only the modified fields are updated and there is no default audit field.
    * Connection must be provided by the user and is not closed by this object.
    * @param _connection Connection to be used<br>
    * @throws SQLException
    * @throws GcgcCorruptedRegisterException Optimist lock violation
    * @return True if one or more rows were updated, otherwise false (this should not happen).
    */
    public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(268);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (this.idSerModified){
            strSet.append(cFirstTime);
            strSet.append("ID_SER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idSecuencialElementosModified){
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idSerGenModified){
            strSet.append(cFirstTime);
            strSet.append("ID_SER_GEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codOrdPolModified){
            strSet.append(cFirstTime);
            strSet.append("COD_ORD_POL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idParTipGModified){
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_TIP_G");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idParGModified){
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_G");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.numMaxParModified){
            strSet.append(cFirstTime);
            strSet.append("NUM_MAX_PAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idParTipXModified){
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_TIP_X");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idParXModified){
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_X");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idParTipYModified){
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_TIP_Y");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idParYModified){
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_Y");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecHorCreacionModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecHorActModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codUsuarioActModified){
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.programaActModified){
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate){
            StringBuffer strSentence = new StringBuffer(61 + strSet.length());
            strSentence.append("UPDATE CENOPE_CEI_SER SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_SER=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try{
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idSerModified){
                    if (idSerNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSer);
                    iIndex++;
                }

                if (this.idSecuencialElementosModified){
                    if (idSecuencialElementosNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    iIndex++;
                }

                if (this.idSerGenModified){
                    if (idSerGenNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSerGen);
                    iIndex++;
                }

                if (this.codOrdPolModified){
                    if (codOrdPolNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codOrdPol);
                    iIndex++;
                }

                if (this.idParTipGModified){
                    if (idParTipGNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idParTipG);
                    iIndex++;
                }

                if (this.idParGModified){
                    if (idParGNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idParG);
                    iIndex++;
                }

                if (this.numMaxParModified){
                    if (numMaxParNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, numMaxPar);
                    iIndex++;
                }

                if (this.idParTipXModified){
                    if (idParTipXNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idParTipX);
                    iIndex++;
                }

                if (this.idParXModified){
                    if (idParXNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idParX);
                    iIndex++;
                }

                if (this.idParTipYModified){
                    if (idParTipYNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idParTipY);
                    iIndex++;
                }

                if (this.idParYModified){
                    if (idParYNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idParY);
                    iIndex++;
                }

                if (this.fecHorCreacionModified){
                    if (fecHorCreacionNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                    iIndex++;
                }

                if (this.fecHorActModified){
                    if (fecHorActNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }

                if (this.codUsuarioActModified){
                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }

                if (this.programaActModified){
                    if (programaActNull)
                        psUpdate.setNull(iIndex,  java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, programaAct);
                    iIndex++;
                }

                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idSer);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0)
                   throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_SER");
            }
            finally{
                if (psUpdate != null)
                    psUpdate.close();
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
    * Deletes this object in the database.
    * Connection must be provided by the user and is not closed by this object.
    * @throws SQLException
    * @throws GcgcCorruptedRegisterException Optimist lock violation
    * @return True if one or more rows were updated, otherwise false (this should never happen).
    */
    public boolean delete(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try{
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idSer);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
               throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_SER");
        }
        finally{
            if (ps != null)
                ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
    * Selects CenopeCeiSer from database.
    * Connection must be provided by the user and is not closed by this object.
    * @param _connection Connection to be used.<br>
    * @throws SQLException
    * @return CenopeCeiSer object filled with the corresponding values from the database, or null if there is no data.
    */
    public static CenopeCeiSer read(Connection _connection, long _idSer) throws SQLException {

        CenopeCeiSer refCenopeCeiSer = new CenopeCeiSer();

        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idSer);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()){
            refCenopeCeiSer.loadResultSet(rs);
        }
        else{
            refCenopeCeiSer = null;
        }
        ps.close();
        return refCenopeCeiSer;
    }

    /**
    * Loads the current row of this ResultSet to this object.
    * ResultSet position is not changed.
    */
    public void loadResultSet(ResultSet _rs) throws SQLException{

        this.idSer = _rs.getLong("ID_SER");
        this.idSerNull = _rs.wasNull();

        this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        this.idSecuencialElementosNull = _rs.wasNull();

        this.idSerGen = _rs.getLong("ID_SER_GEN");
        this.idSerGenNull = _rs.wasNull();

        this.codOrdPol = _rs.getString("COD_ORD_POL");
        this.codOrdPolNull = _rs.wasNull();

        this.idParTipG = _rs.getLong("ID_PAR_TIP_G");
        this.idParTipGNull = _rs.wasNull();

        this.idParG = _rs.getLong("ID_PAR_G");
        this.idParGNull = _rs.wasNull();

        this.numMaxPar = _rs.getLong("NUM_MAX_PAR");
        this.numMaxParNull = _rs.wasNull();

        this.idParTipX = _rs.getLong("ID_PAR_TIP_X");
        this.idParTipXNull = _rs.wasNull();

        this.idParX = _rs.getLong("ID_PAR_X");
        this.idParXNull = _rs.wasNull();

        this.idParTipY = _rs.getLong("ID_PAR_TIP_Y");
        this.idParTipYNull = _rs.wasNull();

        this.idParY = _rs.getLong("ID_PAR_Y");
        this.idParYNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_CREACION") != null)
            this.fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
            this.fecHorCreacion = null;
        this.fecHorCreacionNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_ACT") != null)
            this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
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

    /**
    * Returns all objects in a Vector that satisfies _where filter.
    * Connection must be provided by the user and is not closed by this object.
    * @param _where Where statement (without WHERE word)<br>
    * @param _sort Sort statement (without ORDER BY word)<br>
    * @throws SQLException
    * @return Vector that contains CenopeCeiSer elements.
    */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_CEI_SER ";

        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";

        if ((_sort != null) && (_sort.trim().length() > 0))
            query = query + " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeCeiSeres = new Vector();
        CenopeCeiSer myCenopeCeiSer;
        while (ls_rs.next()){
            myCenopeCeiSer = new CenopeCeiSer();
            myCenopeCeiSer.loadResultSet(ls_rs);
            myCenopeCeiSeres.addElement(myCenopeCeiSer);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeCeiSeres;
    }

    protected static class SQLIterator implements isf.persistence.ISQLIterator{

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException{
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException{
            return ne;
        }

        public Object next() throws SQLException{
            if (hasNext()){
                CenopeCeiSer myCenopeCeiSer = new CenopeCeiSer();
                myCenopeCeiSer.loadResultSet(rs);
                ne = rs.next();
                return myCenopeCeiSer;
            }else
                throw new NoSuchElementException();
        }

        public void close() throws SQLException{
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

    /**
    * Returns an iterator of elements that satisfies _where filter.
    * Connection must be provided by the user and is not closed by this object.
    * @param _where Where statement (without WHERE word)<br>
    * @param _sort Sort statement (without ORDER BY word)<br>
    * @throws SQLException
    * @return ISQLIterator that contains CenopeCeiSer elements.
    * @see isf.persistence.ISQLIterator
    */
    public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_CEI_SER ";

        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";

        if ((_sort != null) && (_sort.trim().length() > 0))
            query = query + " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        isf.persistence.ISQLIterator itCenopeCeiSeres = new SQLIterator(ls_rs);
        return itCenopeCeiSeres;
    }

    /**
    * Returns the quantity of objects of this data model which satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @return Count of all objects that satisfies _where filter.<br>
    * @throws SQLException
    */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_SER ";

        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_CEI_SER ";

        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {

        String query = "SELECT " + _function +"("+_columnName+") AS CALCULATION FROM CENOPE_CEI_SER ";

        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()){
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal){
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }else if (obj_result instanceof java.sql.Timestamp){
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
    * Returns the max value of the column _columnName that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @param _columnName Column name (if the name can be ambiguous, the entity identifier must precede, e.g. COL1 becomes CENOPE_CEI_SER.COL1)<br>
    * @throws SQLException
    * @return Max value of the column _columnName that satisfies _where filter.<br>
    */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        return functionByCriteria( _connection, _where, _columnName, "MAX" );

    }

    /**
    * Returns the min value of the column _columnName that satisfies _where filter.
    * @param _connection Connection to be used<br>
    * @param _where Where statement (without WHERE word)<br>
    * @param _columnName Column name (if the name can be ambiguous, the entity identifier must precede, e.g. COL1 becomes CENOPE_CEI_SER.COL1)<br>
    * @throws SQLException
    * @return Min value of the column _columnName that satisfies _where filter.<br>
    */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        return functionByCriteria( _connection, _where, _columnName, "MIN" );

    }

    /**
    * Retrieves an id from the sequence CENOPE_SEQ_CEI_SER to be assigned as primary key for this object.
    * The primary key field is loaded but the record is not inserted. (This method is for Oracle databases only).
    * Connection must be provided by the user and is not closed by this object.
    * @param _connection Connection to be used<br>
    * @throws SQLException
    */
    public void newId(Connection _connection) throws SQLException{

        ResultSet rs = null;
        Statement st = null;
        try{
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_SER.NEXTVAL FROM DUAL");
            if (rs.next())
                setIdSer(rs.getLong(1));
            rs.close();
        }
        finally{
            if (st != null)
                st.close();
        }
    }

    /**
    * Retrieves an id from the sequence CENOPE_SEQ_CEI_SER to be assigned as primary key for this object.
    * The primary key field is loaded but the record is not inserted. (This method is for Oracle databases only).
    * The connection is taken from the pool and given back afterwards.
    * @throws SQLException
    */
    public void newId() throws SQLException{
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try{
            conn = refPool.getConnection();
            newId(conn);
        }
        finally{
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

}
