package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;

public class CenopePafuCiclosPotEneHor {
	/** SQL sentence to insert a complete row in the table CENOPE_PAFU_CICLOS_POT_ENE_HOR
	 *  */
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PAFU_CICLOS_POT_ENE_HOR(ID_PAFU_POT_ENE,UPDATE_USER,UPDATE_DATE,CREATE_DATE,UPDATE_PROGRAM,ID_PAFU_TIPO_ARRANQUE,HORA,POT_PC,ENE_PC,POT_MT,ENE_MT,CONS_PC,CONS_MT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/** SQL sentence to delete a row in the table CENOPE_PAFU_CICLOS_POT_ENE_HOR
	 *  */
	private static final String SQL_DELETE="DELETE FROM CENOPE_PAFU_CICLOS_POT_ENE_HOR WHERE ID_PAFU_POT_ENE=? AND OPTIMIST_LOCK=?";
	/** SQL sentence to read a row in the table CENOPE_PAFU_CICLOS_POT_ENE_HOR
	 *  */
	private static final String SQL_READ="SELECT * FROM CENOPE_PAFU_CICLOS_POT_ENE_HOR WHERE ID_PAFU_POT_ENE=?";

	/** Field ID_PAFU_POT_ENE of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object ID_PAFU_POT_ENE of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private long idPafuPotEne;
	private boolean idPafuPotEneNull = true;
	private boolean idPafuPotEneModified = false;

	/** Field UPDATE_USER of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object UPDATE_USER of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/** Field OPTIMIST_LOCK of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object OPTIMIST_LOCK of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private long     optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/** Field UPDATE_DATE of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object UPDATE_DATE of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	/** Field CREATE_DATE of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object CREATE_DATE of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	/** Field UPDATE_PROGRAM of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object UPDATE_PROGRAM of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/** Field ID_PAFU_TIPO_ARRANQUE of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object ID_PAFU_TIPO_ARRANQUE of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private long idPafuTipoArranque;
	private boolean idPafuTipoArranqueNull = true;
	private boolean idPafuTipoArranqueModified = false;

	/** Field HORA of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object HORA of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private long hora;
	private boolean horaNull = true;
	private boolean horaModified = false;

	/** Field POT_PC of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object POT_PC of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private String potPc;
	private boolean potPcNull = true;
	private boolean potPcModified = false;

	/** Field ENE_PC of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object ENE_PC of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private String enePc;
	private boolean enePcNull = true;
	private boolean enePcModified = false;

	/** Field POT_MT of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object POT_MT of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private String potMt;
	private boolean potMtNull = true;
	private boolean potMtModified = false;

	/** Field ENE_MT of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object ENE_MT of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private String eneMt;
	private boolean eneMtNull = true;
	private boolean eneMtModified = false;

	/** Field CONS_PC of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object CONS_PC of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private String consPc;
	private boolean consPcNull = true;
	private boolean consPcModified = false;

	/** Field CONS_MT of the table CENOPE_PAFU_CICLOS_POT_ENE_HOR that is mapped in the Object CONS_MT of the class <code>CenopePafuCiclosPotEneHor</code>
	 *  */
	private String consMt;
	private boolean consMtNull = true;
	private boolean consMtModified = false;


	/**
	* Obtiene el valor del campo [ID_PAFU_POT_ENE] almacenado en la clase
	*
	* @return    El valor de ID_PAFU_POT_ENE
	*/
	public long getIdPafuPotEne(){
	return idPafuPotEne;
	}


	/**
	* Modifica el valor del campo [ID_PAFU_POT_ENE] almacenado en la clase
	*
	* @param _idPafuPotEne    El nuevo valor a almacenar en ID_PAFU_POT_ENE
	*/
	public void setIdPafuPotEne(long _idPafuPotEne) {

	idPafuPotEne = _idPafuPotEne;
	idPafuPotEneModified = true;
	idPafuPotEneNull = false;
	}


	/**
	* Pone a null el campo [ID_PAFU_POT_ENE] almacenado en la clase
	*/
	public void setNullIdPafuPotEne() {

	idPafuPotEne = 0;
	idPafuPotEneModified = true;
	idPafuPotEneNull = true;
	}


	/**
	* Returns the sum of the column ID_PAFU_POT_ENE filtered by the given where condition
	*
	* @param _connection    The connection to the Database
	* @param _where  The condition to filter the sum calculation
	*
	* @return    The sum of the ID_PAFU_POT_ENE filtered by the given where condition
	*/

	public static double sumIdPafuPotEne(Connection _connection, String _where) throws SQLException {
		return CenopePafuCiclosPotEneHor.sumByCriteria(_connection, _where, "ID_PAFU_POT_ENE");
	}


	/**
	* Indica si el campo [ID_PAFU_POT_ENE] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullIdPafuPotEne() {

	return idPafuPotEneNull;
	}


	/**
	* Obtiene el valor del campo [UPDATE_USER] almacenado en la clase
	*
	* @return    El valor de UPDATE_USER
	*/
	public String getUpdateUser(){
	if (updateUser == null)
	return "";
	else if (updateUser.equals("null"))
	return "";
	else
	return updateUser;
	}


	/**
	* Modifica el valor del campo [UPDATE_USER] almacenado en la clase
	*
	* @param _updateUser    El nuevo valor a almacenar en UPDATE_USER
	*/
	public void setUpdateUser(String _updateUser) {

	updateUser = _updateUser;
	updateUserModified = true;
	updateUserNull = (updateUser == null);
	}


	/**
	* Pone a null el campo [UPDATE_USER] almacenado en la clase
	*/
	public void setNullUpdateUser() {

	updateUser = null;
	updateUserModified = true;
	updateUserNull = true;
	}


	/**
	* Indica si el campo [UPDATE_USER] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullUpdateUser() {

	return updateUserNull;
	}


	/**
	* Obtiene el valor del campo [OPTIMIST_LOCK] almacenado en la clase
	*
	* @return    El valor de OPTIMIST_LOCK
	*/
	public long getOptimistLock(){
	return optimistLock;
	}


	/**
	* Modifica el valor del campo [OPTIMIST_LOCK] almacenado en la clase
	*
	* @param _optimistLock    El nuevo valor a almacenar en OPTIMIST_LOCK
	*/
	public void setOptimistLock(long _optimistLock) {

	optimistLock = _optimistLock;
	optimistLockModified = true;
	optimistLockNull = false;
	}


	/**
	* Pone a null el campo [OPTIMIST_LOCK] almacenado en la clase
	*/
	public void setNullOptimistLock() {

	optimistLock = 0;
	optimistLockModified = true;
	optimistLockNull = true;
	}


	/**
	* Returns the sum of the column OPTIMIST_LOCK filtered by the given where condition
	*
	* @param _connection    The connection to the Database
	* @param _where  The condition to filter the sum calculation
	*
	* @return    The sum of the OPTIMIST_LOCK filtered by the given where condition
	*/

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return CenopePafuCiclosPotEneHor.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}


	/**
	* Indica si el campo [OPTIMIST_LOCK] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullOptimistLock() {

	return optimistLockNull;
	}


	/**
	* Obtiene el valor del campo [UPDATE_DATE] almacenado en la clase
	*
	* @return    El valor de UPDATE_DATE
	*/
	public Date getUpdateDate(){
	return updateDate;
	}


	/**
	* Modifica el valor del campo [UPDATE_DATE] almacenado en la clase
	*
	* @param _updateDate    El nuevo valor a almacenar en UPDATE_DATE
	*/
	public void setUpdateDate(Date _updateDate) {

	updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
	updateDateModified = true;
	updateDateNull = (updateDate == null);
	}


	/**
	* Modifica el valor del campo [UPDATE_DATE] almacenado en la clase conservando la hora
	*
	* @param _updateDate    El nuevo valor a almacenar en UPDATE_DATE
	*/
	public void setUpdateDateExtended(Date _updateDate) {

	updateDate = _updateDate;
	updateDateModified = true;
	updateDateNull = (updateDate == null);
	}


	/**
	* Pone a null el campo [UPDATE_DATE] almacenado en la clase
	*/
	public void setNullUpdateDate() {

	updateDate = null;
	updateDateModified = true;
	updateDateNull = true;
	}


	/**
	* Indica si el campo [UPDATE_DATE] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullUpdateDate() {

	return updateDateNull;
	}


	/**
	* Obtiene el valor del campo [CREATE_DATE] almacenado en la clase
	*
	* @return    El valor de CREATE_DATE
	*/
	public Date getCreateDate(){
	return createDate;
	}


	/**
	* Modifica el valor del campo [CREATE_DATE] almacenado en la clase
	*
	* @param _createDate    El nuevo valor a almacenar en CREATE_DATE
	*/
	public void setCreateDate(Date _createDate) {

	createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
	createDateModified = true;
	createDateNull = (createDate == null);
	}


	/**
	* Modifica el valor del campo [CREATE_DATE] almacenado en la clase conservando la hora
	*
	* @param _createDate    El nuevo valor a almacenar en CREATE_DATE
	*/
	public void setCreateDateExtended(Date _createDate) {

	createDate = _createDate;
	createDateModified = true;
	createDateNull = (createDate == null);
	}


	/**
	* Pone a null el campo [CREATE_DATE] almacenado en la clase
	*/
	public void setNullCreateDate() {

	createDate = null;
	createDateModified = true;
	createDateNull = true;
	}


	/**
	* Indica si el campo [CREATE_DATE] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullCreateDate() {

	return createDateNull;
	}


	/**
	* Obtiene el valor del campo [UPDATE_PROGRAM] almacenado en la clase
	*
	* @return    El valor de UPDATE_PROGRAM
	*/
	public String getUpdateProgram(){
	if (updateProgram == null)
	return "";
	else if (updateProgram.equals("null"))
	return "";
	else
	return updateProgram;
	}


	/**
	* Modifica el valor del campo [UPDATE_PROGRAM] almacenado en la clase
	*
	* @param _updateProgram    El nuevo valor a almacenar en UPDATE_PROGRAM
	*/
	public void setUpdateProgram(String _updateProgram) {

	updateProgram = _updateProgram;
	updateProgramModified = true;
	updateProgramNull = (updateProgram == null);
	}


	/**
	* Pone a null el campo [UPDATE_PROGRAM] almacenado en la clase
	*/
	public void setNullUpdateProgram() {

	updateProgram = null;
	updateProgramModified = true;
	updateProgramNull = true;
	}


	/**
	* Indica si el campo [UPDATE_PROGRAM] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullUpdateProgram() {

	return updateProgramNull;
	}


	/**
	* Obtiene el valor del campo [ID_PAFU_TIPO_ARRANQUE] almacenado en la clase
	*
	* @return    El valor de ID_PAFU_TIPO_ARRANQUE
	*/
	public long getIdPafuTipoArranque(){
	return idPafuTipoArranque;
	}


	/**
	* Modifica el valor del campo [ID_PAFU_TIPO_ARRANQUE] almacenado en la clase
	*
	* @param _idPafuTipoArranque    El nuevo valor a almacenar en ID_PAFU_TIPO_ARRANQUE
	*/
	public void setIdPafuTipoArranque(long _idPafuTipoArranque) {

	idPafuTipoArranque = _idPafuTipoArranque;
	idPafuTipoArranqueModified = true;
	idPafuTipoArranqueNull = false;
	}


	/**
	* Pone a null el campo [ID_PAFU_TIPO_ARRANQUE] almacenado en la clase
	*/
	public void setNullIdPafuTipoArranque() {

	idPafuTipoArranque = 0;
	idPafuTipoArranqueModified = true;
	idPafuTipoArranqueNull = true;
	}


	/**
	* Returns the sum of the column ID_PAFU_TIPO_ARRANQUE filtered by the given where condition
	*
	* @param _connection    The connection to the Database
	* @param _where  The condition to filter the sum calculation
	*
	* @return    The sum of the ID_PAFU_TIPO_ARRANQUE filtered by the given where condition
	*/

	public static double sumIdPafuTipoArranque(Connection _connection, String _where) throws SQLException {
		return CenopePafuCiclosPotEneHor.sumByCriteria(_connection, _where, "ID_PAFU_TIPO_ARRANQUE");
	}


	/**
	* Indica si el campo [ID_PAFU_TIPO_ARRANQUE] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullIdPafuTipoArranque() {

	return idPafuTipoArranqueNull;
	}


	/**
	* Obtiene el valor del campo [HORA] almacenado en la clase
	*
	* @return    El valor de HORA
	*/
	public long getHora(){
	return hora;
	}


	/**
	* Modifica el valor del campo [HORA] almacenado en la clase
	*
	* @param _hora    El nuevo valor a almacenar en HORA
	*/
	public void setHora(long _hora) {

	hora = _hora;
	horaModified = true;
	horaNull = false;
	}


	/**
	* Pone a null el campo [HORA] almacenado en la clase
	*/
	public void setNullHora() {

	hora = 0;
	horaModified = true;
	horaNull = true;
	}


	/**
	* Returns the sum of the column HORA filtered by the given where condition
	*
	* @param _connection    The connection to the Database
	* @param _where  The condition to filter the sum calculation
	*
	* @return    The sum of the HORA filtered by the given where condition
	*/

	public static double sumHora(Connection _connection, String _where) throws SQLException {
		return CenopePafuCiclosPotEneHor.sumByCriteria(_connection, _where, "HORA");
	}


	/**
	* Indica si el campo [HORA] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullHora() {

	return horaNull;
	}


	/**
	* Obtiene el valor del campo [POT_PC] almacenado en la clase
	*
	* @return    El valor de POT_PC
	*/
	public String getPotPc(){
	if (potPc == null)
	return "";
	else if (potPc.equals("null"))
	return "";
	else
	return potPc;
	}


	/**
	* Modifica el valor del campo [POT_PC] almacenado en la clase
	*
	* @param _potPc    El nuevo valor a almacenar en POT_PC
	*/
	public void setPotPc(String _potPc) {

	potPc = _potPc;
	potPcModified = true;
	potPcNull = (potPc == null);
	}


	/**
	* Pone a null el campo [POT_PC] almacenado en la clase
	*/
	public void setNullPotPc() {

	potPc = null;
	potPcModified = true;
	potPcNull = true;
	}


	/**
	* Indica si el campo [POT_PC] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullPotPc() {

	return potPcNull;
	}


	/**
	* Obtiene el valor del campo [ENE_PC] almacenado en la clase
	*
	* @return    El valor de ENE_PC
	*/
	public String getEnePc(){
	if (enePc == null)
	return "";
	else if (enePc.equals("null"))
	return "";
	else
	return enePc;
	}


	/**
	* Modifica el valor del campo [ENE_PC] almacenado en la clase
	*
	* @param _enePc    El nuevo valor a almacenar en ENE_PC
	*/
	public void setEnePc(String _enePc) {

	enePc = _enePc;
	enePcModified = true;
	enePcNull = (enePc == null);
	}


	/**
	* Pone a null el campo [ENE_PC] almacenado en la clase
	*/
	public void setNullEnePc() {

	enePc = null;
	enePcModified = true;
	enePcNull = true;
	}


	/**
	* Indica si el campo [ENE_PC] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullEnePc() {

	return enePcNull;
	}


	/**
	* Obtiene el valor del campo [POT_MT] almacenado en la clase
	*
	* @return    El valor de POT_MT
	*/
	public String getPotMt(){
	if (potMt == null)
	return "";
	else if (potMt.equals("null"))
	return "";
	else
	return potMt;
	}


	/**
	* Modifica el valor del campo [POT_MT] almacenado en la clase
	*
	* @param _potMt    El nuevo valor a almacenar en POT_MT
	*/
	public void setPotMt(String _potMt) {

	potMt = _potMt;
	potMtModified = true;
	potMtNull = (potMt == null);
	}


	/**
	* Pone a null el campo [POT_MT] almacenado en la clase
	*/
	public void setNullPotMt() {

	potMt = null;
	potMtModified = true;
	potMtNull = true;
	}


	/**
	* Indica si el campo [POT_MT] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullPotMt() {

	return potMtNull;
	}


	/**
	* Obtiene el valor del campo [ENE_MT] almacenado en la clase
	*
	* @return    El valor de ENE_MT
	*/
	public String getEneMt(){
	if (eneMt == null)
	return "";
	else if (eneMt.equals("null"))
	return "";
	else
	return eneMt;
	}


	/**
	* Modifica el valor del campo [ENE_MT] almacenado en la clase
	*
	* @param _eneMt    El nuevo valor a almacenar en ENE_MT
	*/
	public void setEneMt(String _eneMt) {

	eneMt = _eneMt;
	eneMtModified = true;
	eneMtNull = (eneMt == null);
	}


	/**
	* Pone a null el campo [ENE_MT] almacenado en la clase
	*/
	public void setNullEneMt() {

	eneMt = null;
	eneMtModified = true;
	eneMtNull = true;
	}


	/**
	* Indica si el campo [ENE_MT] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullEneMt() {

	return eneMtNull;
	}


	/**
	* Obtiene el valor del campo [CONS_PC] almacenado en la clase
	*
	* @return    El valor de CONS_PC
	*/
	public String getConsPc(){
	if (consPc == null)
	return "";
	else if (consPc.equals("null"))
	return "";
	else
	return consPc;
	}


	/**
	* Modifica el valor del campo [CONS_PC] almacenado en la clase
	*
	* @param _consPc    El nuevo valor a almacenar en CONS_PC
	*/
	public void setConsPc(String _consPc) {

	consPc = _consPc;
	consPcModified = true;
	consPcNull = (consPc == null);
	}


	/**
	* Pone a null el campo [CONS_PC] almacenado en la clase
	*/
	public void setNullConsPc() {

	consPc = null;
	consPcModified = true;
	consPcNull = true;
	}


	/**
	* Indica si el campo [CONS_PC] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullConsPc() {

	return consPcNull;
	}


	/**
	* Obtiene el valor del campo [CONS_MT] almacenado en la clase
	*
	* @return    El valor de CONS_MT
	*/
	public String getConsMt(){
	if (consMt == null)
	return "";
	else if (consMt.equals("null"))
	return "";
	else
	return consMt;
	}


	/**
	* Modifica el valor del campo [CONS_MT] almacenado en la clase
	*
	* @param _consMt    El nuevo valor a almacenar en CONS_MT
	*/
	public void setConsMt(String _consMt) {

	consMt = _consMt;
	consMtModified = true;
	consMtNull = (consMt == null);
	}


	/**
	* Pone a null el campo [CONS_MT] almacenado en la clase
	*/
	public void setNullConsMt() {

	consMt = null;
	consMtModified = true;
	consMtNull = true;
	}


	/**
	* Indica si el campo [CONS_MT] almacenado en el objeto es nulo
	*
	* @return    Verdadero si el contenido del campo es nulo, falso en caso contrario
	*/
	public boolean isNullConsMt() {

	return consMtNull;
	}


	/**
	 * This method makes a copy of the current object
	 *
	 * @return The new instance
	 */

	public CenopePafuCiclosPotEneHor copy() {

	CenopePafuCiclosPotEneHor newObj = new CenopePafuCiclosPotEneHor();

	if (idPafuPotEneNull)
		newObj.setNullIdPafuPotEne();
	else
		newObj.setIdPafuPotEne(getIdPafuPotEne());
	if (updateUserNull)
		newObj.setNullUpdateUser();
	else
		newObj.setUpdateUser(getUpdateUser());
	if (optimistLockNull)
		newObj.setNullOptimistLock();
	else
		newObj.setOptimistLock(getOptimistLock());
	if (updateDateNull)
		newObj.setNullUpdateDate();
	else
		newObj.setUpdateDateExtended(getUpdateDate());
	if (createDateNull)
		newObj.setNullCreateDate();
	else
		newObj.setCreateDateExtended(getCreateDate());
	if (updateProgramNull)
		newObj.setNullUpdateProgram();
	else
		newObj.setUpdateProgram(getUpdateProgram());
	if (idPafuTipoArranqueNull)
		newObj.setNullIdPafuTipoArranque();
	else
		newObj.setIdPafuTipoArranque(getIdPafuTipoArranque());
	if (horaNull)
		newObj.setNullHora();
	else
		newObj.setHora(getHora());
	if (potPcNull)
		newObj.setNullPotPc();
	else
		newObj.setPotPc(getPotPc());
	if (enePcNull)
		newObj.setNullEnePc();
	else
		newObj.setEnePc(getEnePc());
	if (potMtNull)
		newObj.setNullPotMt();
	else
		newObj.setPotMt(getPotMt());
	if (eneMtNull)
		newObj.setNullEneMt();
	else
		newObj.setEneMt(getEneMt());
	if (consPcNull)
		newObj.setNullConsPc();
	else
		newObj.setConsPc(getConsPc());
	if (consMtNull)
		newObj.setNullConsMt();
	else
		newObj.setConsMt(getConsMt());

	return newObj;

	}

	/**
	 * Pone a false todos los flag de modificación de todos los campos de la clase
	 * Lo que significa que la información usada para actualizar es la última leída de la BBDD
	 */

	protected void resetModifiedFlags() {

	idPafuPotEneModified = false;
	updateUserModified = false;
	optimistLockModified = false;
	updateDateModified = false;
	createDateModified = false;
	updateProgramModified = false;
	idPafuTipoArranqueModified = false;
	horaModified = false;
	potPcModified = false;
	enePcModified = false;
	potMtModified = false;
	eneMtModified = false;
	consPcModified = false;
	consMtModified = false;

	}


	/**
	 * Pone a true todos los flag de modificación de todos los campos de la clase
	 * Lo que ocasionará que todos los campos aparezcan en el SQL de actualización
	 * Donde la siguiente actualización ignorará los actuales valores en la BBDD
	 */

	protected void setModifiedFlags() {

	idPafuPotEneModified = true;
	updateUserModified = true;
	optimistLockModified = true;
	updateDateModified = true;
	createDateModified = true;
	updateProgramModified = true;
	idPafuTipoArranqueModified = true;
	horaModified = true;
	potPcModified = true;
	enePcModified = true;
	potMtModified = true;
	eneMtModified = true;
	consPcModified = true;
	consMtModified = true;

	}


	/**
	* Inserta en la base de datos un registro con los datos de este objeto <code>CenopePafuCiclosPotEneHor</code>
	* Sólo se incluyen en la sentencia SQL las columnas que han sido modificadas desde el último <code>read</code>
	*
	* @param _connection Conexión JDBC a utilizar para resolver la operación
	*
	* @return verdadero al completarse la inserción
	* @throws SQLException Excepción lanzada al invocar a este método
	*/
	public boolean insert(Connection _connection) throws SQLException{

	StringBuffer strColumns = new StringBuffer(180);
	StringBuffer strValues = new StringBuffer(42);
	char cFirstTime = ' ';
	PreparedStatement ps = null;

	if (idPafuPotEneModified) {
	strColumns.append(cFirstTime).append('"').append("ID_PAFU_POT_ENE").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (updateUserModified) {
	strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (updateDateModified) {
	strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (createDateModified) {
	strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (updateProgramModified) {
	strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (idPafuTipoArranqueModified) {
	strColumns.append(cFirstTime).append('"').append("ID_PAFU_TIPO_ARRANQUE").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (horaModified) {
	strColumns.append(cFirstTime).append('"').append("HORA").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (potPcModified) {
	strColumns.append(cFirstTime).append('"').append("POT_PC").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (enePcModified) {
	strColumns.append(cFirstTime).append('"').append("ENE_PC").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (potMtModified) {
	strColumns.append(cFirstTime).append('"').append("POT_MT").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (eneMtModified) {
	strColumns.append(cFirstTime).append('"').append("ENE_MT").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (consPcModified) {
	strColumns.append(cFirstTime).append('"').append("CONS_PC").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
	if (consMtModified) {
	strColumns.append(cFirstTime).append('"').append("CONS_MT").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';
	}
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());

	strSentence.append("INSERT INTO CENOPE_PAFU_CICLOS_POT_ENE_HOR(").append(strColumns).append(") VALUES (").append(strValues).append(")");


		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPafuPotEneModified) {
			if (idPafuPotEneNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPafuPotEne);
			iIndex++;
			}
			if (updateUserModified) {
			if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			}
			if (updateDateModified) {
			if (updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;
			}
			if (createDateModified) {
			if (createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			iIndex++;
			}
			if (updateProgramModified) {
			if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			}
			if (idPafuTipoArranqueModified) {
			if (idPafuTipoArranqueNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPafuTipoArranque);
			iIndex++;
			}
			if (horaModified) {
			if (horaNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, hora);
			iIndex++;
			}
			if (potPcModified) {
			if (potPcNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, potPc);
			iIndex++;
			}
			if (enePcModified) {
			if (enePcNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, enePc);
			iIndex++;
			}
			if (potMtModified) {
			if (potMtNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, potMt);
			iIndex++;
			}
			if (eneMtModified) {
			if (eneMtNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, eneMt);
			iIndex++;
			}
			if (consPcModified) {
			if (consPcNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, consPc);
			iIndex++;
			}
			if (consMtModified) {
			if (consMtNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, consMt);
			iIndex++;
			}
		ps.setLong(iIndex, 1);
		this.setOptimistLock(1);
		ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		resetModifiedFlags();
		return true;
	}


	/**
	* Inserta en la base de datos un registro con los datos de este objeto <code>CenopePafuCiclosPotEneHor</code>
	* Consists of a complete row insert.
	*
	* @param _connection Conexión JDBC a utilizar para resolver la operación
	*
	* @return verdadero al completarse la inserción
	* @throws SQLException Excepción lanzada al invocar a este método
	*/
	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopePafuCiclosPotEneHor.SQL_INSERT_ALL);
		if (idPafuPotEneNull)
			ps.setNull(iIndex, java.sql.Types.NUMERIC);
		else
			ps.setLong(iIndex, idPafuPotEne);
		iIndex++;
		if (updateUserNull)
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			ps.setString(iIndex, updateUser);
		iIndex++;
		if (updateDateNull)
			ps.setNull(iIndex, java.sql.Types.DATE);
		else
			ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
		iIndex++;
		if (createDateNull)
			ps.setNull(iIndex, java.sql.Types.DATE);
		else
			ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
		iIndex++;
		if (updateProgramNull)
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			ps.setString(iIndex, updateProgram);
		iIndex++;
		if (idPafuTipoArranqueNull)
			ps.setNull(iIndex, java.sql.Types.NUMERIC);
		else
			ps.setLong(iIndex, idPafuTipoArranque);
		iIndex++;
		if (horaNull)
			ps.setNull(iIndex, java.sql.Types.NUMERIC);
		else
			ps.setLong(iIndex, hora);
		iIndex++;
		if (potPcNull)
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			ps.setString(iIndex, potPc);
		iIndex++;
		if (enePcNull)
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			ps.setString(iIndex, enePc);
		iIndex++;
		if (potMtNull)
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			ps.setString(iIndex, potMt);
		iIndex++;
		if (eneMtNull)
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			ps.setString(iIndex, eneMt);
		iIndex++;
		if (consPcNull)
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			ps.setString(iIndex, consPc);
		iIndex++;
		if (consMtNull)
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			ps.setString(iIndex, consMt);
		iIndex++;
		ps.setLong(iIndex, 1);
		this.setOptimistLock(1);
		ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		resetModifiedFlags();
		return true;
	}


	/**
	* Updates the modified columns of this row, checking the optimistic lock
	*
	* @param _connection Conexión JDBC a utilizar para resolver la operación
	*
	* @return    True once the update has finished
	* @throws GcgcCorruptedRegisterException If no row matches the key and the optimistic lock
	*/

	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException{

	StringBuffer strSet = new StringBuffer(208);
	StringBuffer strSentence;
	char cFirstTime = ' ';
	boolean hasColumnToUpdate = false;
	PreparedStatement psUpdate;
	final long lCurrentOptimistLock;
	long lNextOptimistLock = 1;

	if (idPafuPotEneModified) {
	strSet.append(cFirstTime).append("ID_PAFU_POT_ENE").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (updateUserModified) {
	strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (updateDateModified) {
	strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (createDateModified) {
	strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (updateProgramModified) {
	strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (idPafuTipoArranqueModified) {
	strSet.append(cFirstTime).append("ID_PAFU_TIPO_ARRANQUE").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (horaModified) {
	strSet.append(cFirstTime).append("HORA").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (potPcModified) {
	strSet.append(cFirstTime).append("POT_PC").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (enePcModified) {
	strSet.append(cFirstTime).append("ENE_PC").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (potMtModified) {
	strSet.append(cFirstTime).append("POT_MT").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (eneMtModified) {
	strSet.append(cFirstTime).append("ENE_MT").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (consPcModified) {
	strSet.append(cFirstTime).append("CONS_PC").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	if (consMtModified) {
	strSet.append(cFirstTime).append("CONS_MT").append("=?");
	cFirstTime = ',';
	hasColumnToUpdate = true;
	}
	strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

	if (hasColumnToUpdate) {
		strSentence = new StringBuffer(86 + strSet.length());
		strSentence.append("UPDATE CENOPE_PAFU_CICLOS_POT_ENE_HOR SET ").append(strSet).append(" WHERE ID_PAFU_POT_ENE=? AND OPTIMIST_LOCK=?");
		int iIndex = 1;
		psUpdate = null;
		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());
			if (idPafuPotEneModified) {
		if (idPafuPotEneNull)
			psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
		else
			psUpdate.setLong(iIndex, idPafuPotEne);
		iIndex++;
		}
		if (updateUserModified) {
		if (updateUserNull)
			psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			psUpdate.setString(iIndex, updateUser);
		iIndex++;
		}
		if (updateDateModified) {
		if (updateDateNull)
			psUpdate.setNull(iIndex, java.sql.Types.DATE);
		else
			psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
		iIndex++;
		}
		if (createDateModified) {
		if (createDateNull)
			psUpdate.setNull(iIndex, java.sql.Types.DATE);
		else
			psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
		iIndex++;
		}
		if (updateProgramModified) {
		if (updateProgramNull)
			psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			psUpdate.setString(iIndex, updateProgram);
		iIndex++;
		}
		if (idPafuTipoArranqueModified) {
		if (idPafuTipoArranqueNull)
			psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
		else
			psUpdate.setLong(iIndex, idPafuTipoArranque);
		iIndex++;
		}
		if (horaModified) {
		if (horaNull)
			psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
		else
			psUpdate.setLong(iIndex, hora);
		iIndex++;
		}
		if (potPcModified) {
		if (potPcNull)
			psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			psUpdate.setString(iIndex, potPc);
		iIndex++;
		}
		if (enePcModified) {
		if (enePcNull)
			psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			psUpdate.setString(iIndex, enePc);
		iIndex++;
		}
		if (potMtModified) {
		if (potMtNull)
			psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			psUpdate.setString(iIndex, potMt);
		iIndex++;
		}
		if (eneMtModified) {
		if (eneMtNull)
			psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			psUpdate.setString(iIndex, eneMt);
		iIndex++;
		}
		if (consPcModified) {
		if (consPcNull)
			psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			psUpdate.setString(iIndex, consPc);
		iIndex++;
		}
		if (consMtModified) {
		if (consMtNull)
			psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
		else
			psUpdate.setString(iIndex, consMt);
		iIndex++;
		}
		if (optimistLock < 99) {
			lCurrentOptimistLock = this.optimistLock;
			lNextOptimistLock = lCurrentOptimistLock + 1;
		} else {
			lCurrentOptimistLock = this.optimistLock;
			lNextOptimistLock = 1;
		}
		psUpdate.setLong(iIndex, lNextOptimistLock);
		iIndex++;
		psUpdate.setLong(iIndex, this.idPafuPotEne);
		iIndex++;
		psUpdate.setLong(iIndex, lCurrentOptimistLock);
			if (psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_POT_ENE_HOR");
		} finally {
			if (psUpdate != null)
				psUpdate.close();
		}
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		}

	return true;
	}


	/**
	* Deletes this row from the database, checking the optimistic lock
	*
	* @param _connection Conexión JDBC a utilizar para resolver la operación
	*
	* @return    True once the delete has finished
	* @throws GcgcCorruptedRegisterException If no row matches the key and the optimistic lock
	*/


	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
		PreparedStatement ps;
		int iIndex = 1;
		ps = null;
		try {
			ps = _connection.prepareStatement(CenopePafuCiclosPotEneHor.SQL_DELETE);
		ps.setLong(iIndex, idPafuPotEne);
		iIndex++;
		ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_POT_ENE_HOR");
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}


	/**
	* Method to read a CenopePafuCiclosPotEneHor from the database.
	*
	* @param _connection Conexión JDBC a utilizar para resolver la operación
	*
	* @param _idPafuPotEne value for the field.
	*
	* @return The object read, or null if no row has that key.
	* @throws SQLException Excepcion lanzada en el metodo
	*/
	public static CenopePafuCiclosPotEneHor read(Connection _connection, long   _idPafuPotEne) throws SQLException{
		CenopePafuCiclosPotEneHor refCenopePafuCiclosPotEneHor = new CenopePafuCiclosPotEneHor();
		ResultSet rs;
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuPotEne);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next())
			refCenopePafuCiclosPotEneHor.loadResultSet(rs);
		else
			refCenopePafuCiclosPotEneHor = null;
		ps.close();
		return refCenopePafuCiclosPotEneHor;
	}


	/**
	* Method to load the object from a result set.
	*
	* @param _rs ResultSet with the data. Make sure it is updated through a query like "SELECT * FROM CENOPE_PAFU_CICLOS_POT_ENE_HOR".
	*
	* @throws SQLException Excepcion lanzada en el metodo
	*/
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idPafuPotEne = _rs.getLong("ID_PAFU_POT_ENE");
		idPafuPotEneNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE")!=null)
		updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE")!=null)
		createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		createDateNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		idPafuTipoArranque = _rs.getLong("ID_PAFU_TIPO_ARRANQUE");
		idPafuTipoArranqueNull = _rs.wasNull();
		hora = _rs.getLong("HORA");
		horaNull = _rs.wasNull();
		potPc = _rs.getString("POT_PC");
		potPcNull = _rs.wasNull();
		enePc = _rs.getString("ENE_PC");
		enePcNull = _rs.wasNull();
		potMt = _rs.getString("POT_MT");
		potMtNull = _rs.wasNull();
		eneMt = _rs.getString("ENE_MT");
		eneMtNull = _rs.wasNull();
		consPc = _rs.getString("CONS_PC");
		consPcNull = _rs.wasNull();
		consMt = _rs.getString("CONS_MT");
		consMtNull = _rs.wasNull();
		resetModifiedFlags();
	}


	/**
	* Method to search in the database for any record fulfilling the given criteria.
	*
	* @param _connection Conexión JDBC a utilizar para resolver la operación
	*
	* @param _where WHERE clause
	* @param _sort  ORDER clause
	*
	* @return The combination of the criteria.
	*
	* @throws SQLException Excepcion lanzada en el metodo
	*/
	public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_CICLOS_POT_ENE_HOR ";

		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopePafuCiclosPotEneHores = new java.util.Vector();
		while (ls_rs.next()) {
			CenopePafuCiclosPotEneHor myCenopePafuCiclosPotEneHor = new CenopePafuCiclosPotEneHor();
			myCenopePafuCiclosPotEneHor.loadResultSet(ls_rs);
			myCenopePafuCiclosPotEneHores.addElement(myCenopePafuCiclosPotEneHor);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuCiclosPotEneHores;
	}

	/**
	* Returns an iterator witch iterates over a java.sql.ResultSet loading objects from it
	*
	* @param _connection Conexión JDBC a utilizar para resolver la operación
	*
	* @param _where WHERE clause
	* @param _sort  ORDER clause
	*
	* @return The iterator
	*
	* @throws SQLException If an SQL Exception occurs retrieving data from database
	**/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_PAFU_CICLOS_POT_ENE_HOR ";

		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuCiclosPotEneHores = new SQLIterator(ls_rs);
		return itCenopePafuCiclosPotEneHores;
	}


	/**
	* Returns the number of records with the given criteria in the table
	*
	* @param _connection Conexión JDBC a utilizar para resolver la operación
	*
	* @param _where WHERE clause
	*
	* @return The count of records in the table
	*
	* @throws SQLException If an SQL Exception occurs retrieving data from database
	*/

	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CICLOS_POT_ENE_HOR ";
		if (_where != null && _where.trim().length()>0)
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
	* Returns the sum of the column given filtered by the given where condition
	*
	* @param _connection    The connection to the Database
	* @param _where  The condition to filter the sum calculation
	* @param _columnName  The column to calculate the sum
	*
	* @return    The sum of the given column filtered by the given where condition
	*/

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CICLOS_POT_ENE_HOR ";
		if (_where != null && _where.trim().length()>0)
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
	* Returns the function executes over the column given and filtered by the given where condition
	*
	* @param _connection    The connection to the Database
	* @param _where  The condition to filter the calculation
	* @param _columnName  The column to calculate the function over
	* @param _function  The function to execute
	*
	* @return    The result of the function over the given column filtered by the given where condition
	*/

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CICLOS_POT_ENE_HOR ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	}


	/**
	* Returns the max of the column given filtered by the given where condition
	*
	* @param _connection    The connection to the Database
	* @param _where  The condition to filter the calculation
	* @param _columnName  The column to calculate the max
	*
	* @return    The max of the given column filtered by the given where condition
	*/

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}


	/**
	* Returns the min of the column given filtered by the given where condition
	*
	* @param _connection    The connection to the Database
	* @param _where  The condition to filter the calculation
	* @param _columnName  The column to calculate the min
	*
	* @return    The min of the given column filtered by the given where condition
	*/

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	* Generates a new PK using a sequence
	*
	* @throws SQLException If a SQL exception occurs during the operation
	*/

	public void newId(Connection _connection) throws SQLException {
		setIdPafuPotEne(SequenceGeneratorManager.getInstance(
			).getDefaultGenerator(
			).getSequence("cenope_seq_pafu_cc_pot_ene_hor", getClass().getName(), _connection));
	}


	/**
	* Generates a new PK using a sequence
	*
	* @throws SQLException If a SQL exception occurs during the operation
	*/

	public void newId() throws SQLException {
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


	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;


		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}


		/**
		* Returns whether the iterator has a next element
		*
		* @return True if has a next element
		*
		* @throws SQLException If an SQL Exception occurs retrieving data from database
		*/
		public boolean hasNext() throws SQLException {
			return ne;
		}


		/**
		* Returns the next element if any
		*
		* @return The next element
		*
		* @throws SQLException If an SQL Exception occurs retrieving data from database
		*/
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePafuCiclosPotEneHor myCenopePafuCiclosPotEneHor = new CenopePafuCiclosPotEneHor();
				myCenopePafuCiclosPotEneHor.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuCiclosPotEneHor;
			} else
				throw new NoSuchElementException();
		}


		/**
		* Closes the iterator by closing the ResultSet and the statement
		*
		* @throws SQLException If an SQL Exception occurs retrieving data from database
		*/
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		} 
    
	}	
    
}
