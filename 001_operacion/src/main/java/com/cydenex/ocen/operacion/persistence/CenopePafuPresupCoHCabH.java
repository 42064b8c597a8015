/*
 * Maps one row of table CENOPE_PAFU_PRESUP_CO_H_CAB_H to an object and moves it to and from the
 * database over JDBC. Each column has a value field, a Null flag and a Modified flag. Setters
 * raise Modified, and insert and update build their SQL from only the Modified columns, then clear
 * the flags through resetModifiedFlags. read, search, searchIterator and loadResultSet fill
 * objects from result sets and also leave every flag clear, so a freshly loaded object writes
 * nothing on update until a setter runs. OPTIMIST_LOCK acts as a version check in the WHERE clause
 * of update and delete, and the static count, sum, min and max helpers run aggregate queries with
 * caller-supplied WHERE text.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePafuPresupCoHCabH{

	/**
	 * Lists all 22 columns in a fixed order, with OPTIMIST_LOCK last. insertAll binds its
	 * parameters by position in exactly this order, so adding, removing or reordering a column
	 * means changing this text and that binding sequence together, or values land in the wrong
	 * columns.
	 */
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PAFU_PRESUP_CO_H_CAB_H(ID_PRESUP_CO_H_CAB_H,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PAFU_PRESUPUESTO_H,TBS,TBH1,TBH2,TBH3,TBH4,TBH5,TBH6,TBH7,TBH8,TBH9,TBH10,TBH11,TBH12,TBH13,TBH14,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * Matches on both the id and the version, so a row whose OPTIMIST_LOCK has moved on since this
	 * object was loaded matches zero rows, which delete turns into an exception.
	 */
	private static final String SQL_DELETE="DELETE FROM CENOPE_PAFU_PRESUP_CO_H_CAB_H WHERE ID_PRESUP_CO_H_CAB_H=? AND OPTIMIST_LOCK=?";

	/**
	 * loadResultSet reads every column by name, so the column order that SELECT * returns does not
	 * matter here.
	 */
	private static final String SQL_READ="SELECT * FROM CENOPE_PAFU_PRESUP_CO_H_CAB_H WHERE ID_PRESUP_CO_H_CAB_H=?";

	
	
	
   
	/**
	 * Used as the row key in the WHERE clauses of update and delete. Those bind this field
	 * directly without checking its Null flag, so an object whose id was never set or loaded sends
	 * 0.
	 */
	private long idPresupCoHCabH;
	
	/**
	 * Every Null flag starts true, so a new object treats each column as SQL NULL until a setter
	 * or a load says otherwise, while the primitive field holds its default of 0.
	 */
	private boolean idPresupCoHCabHNull = true;
	
	/**
	 * Every Modified flag starts false. insert and update include a column only when its flag is
	 * true, so an untouched column is left out of the statement entirely rather than written as
	 * NULL.
	 */
	private boolean idPresupCoHCabHModified = false;
   
	/**
	 * String columns keep the raw value here, and the getter hides both null and the literal text
	 * "null" behind "".
	 */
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
   
	/**
	 * Version counter for optimistic locking. insert and insertAll set it to 1, update advances
	 * it, and update and delete compare it in their WHERE clause. Its Modified flag is never read
	 * by insert or update, which always write OPTIMIST_LOCK themselves.
	 */
	private long optimistLock;
	
	private boolean optimistLockNull = true;
	
	private boolean optimistLockModified = false;
   
	/**
	 * Long column ID_PAFU_PRESUPUESTO_H. It follows the same value, Null and Modified pattern as
	 * the id, and its getter reads 0 while it is null.
	 */
	private long idPafuPresupuestoH;
	
	private boolean idPafuPresupuestoHNull = true;
	
	private boolean idPafuPresupuestoHModified = false;

	private String tbs;
	
	private boolean tbsNull = true;
	
	private boolean tbsModified = false;

	/**
	 * The fourteen TBH columns are doubles bound with Types.DOUBLE. They share an identical
	 * getter, setter, setNull, sum and isNull pattern, so a change to one usually has to be
	 * repeated for all fourteen.
	 */
	private double tbh1;
	
	private boolean tbh1Null = true;
	
	private boolean tbh1Modified = false;

	private double tbh2;
	
	private boolean tbh2Null = true;
	
	private boolean tbh2Modified = false;

	private double tbh3;
	
	private boolean tbh3Null = true;
	
	private boolean tbh3Modified = false;

	private double tbh4;
	
	private boolean tbh4Null = true;
	
	private boolean tbh4Modified = false;

	private double tbh5;
	
	private boolean tbh5Null = true;
	
	private boolean tbh5Modified = false;

	private double tbh6;
	
	private boolean tbh6Null = true;
	
	private boolean tbh6Modified = false;

	private double tbh7;
	
	private boolean tbh7Null = true;
	
	private boolean tbh7Modified = false;

	private double tbh8;
	
	private boolean tbh8Null = true;
	
	private boolean tbh8Modified = false;

	private double tbh9;
	
	private boolean tbh9Null = true;
	
	private boolean tbh9Modified = false;

	private double tbh10;
	
	private boolean tbh10Null = true;
	
	private boolean tbh10Modified = false;

	private double tbh11;
	
	private boolean tbh11Null = true;
	
	private boolean tbh11Modified = false;

	private double tbh12;
	
	private boolean tbh12Null = true;
	
	private boolean tbh12Modified = false;

	private double tbh13;
	
	private boolean tbh13Null = true;
	
	private boolean tbh13Modified = false;

	private double tbh14;
	
	private boolean tbh14Null = true;
	
	private boolean tbh14Modified = false;
	

    /**
     * Returns 0 both when the value is 0 and when the column is null; call isNullIdPresupCoHCabH
     * to tell the two apart.
     */
    public long getIdPresupCoHCabH() {
        return idPresupCoHCabH;
    }


    /**
     * Storing a value also marks the column Modified, so the next insert or update writes it, and
     * clears Null, so it is bound as a number rather than NULL.
     */
    public void setIdPresupCoHCabH(long _idPresupCoHCabH) {
        this.idPresupCoHCabH = _idPresupCoHCabH;
        this.idPresupCoHCabHModified = true;
        this.idPresupCoHCabHNull = false;
    }


    /**
     * Zeroes the field but still marks it Modified. The next insert or update then writes an
     * explicit SQL NULL for this column instead of skipping it.
     */
    public void setNullIdPresupCoHCabH() {
        this.idPresupCoHCabH = 0L;
        this.idPresupCoHCabHModified = true;
        this.idPresupCoHCabHNull = true;
    }


    /**
     * _where is raw SQL text pasted after WHERE, or omitted when it is null or blank. The result
     * is a double even for this long column, and sumByCriteria returns 0.0 when no row matches.
     */
    public static double sumIdPresupCoHCabH(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"ID_PRESUP_CO_H_CAB_H");
    }    

    /**
     * Reports the Null flag only; it says nothing about whether the value was changed since the
     * last load or write.
     */
    public boolean isNullIdPresupCoHCabH() {
        return idPresupCoHCabHNull;
    }


    /**
     * Both a missing value and the four-letter text "null" read back as "". isNullUpdateProgram is
     * true only for a real null, so the two cases can disagree.
     */
    public String getUpdateProgram() {
    	if(updateProgram==null){return "";}
    	if(updateProgram.equals("null")){return "";}
        return updateProgram;
    }


    /**
     * The Null flag follows the argument, so passing null has the same effect as
     * setNullUpdateProgram. Passing the text "null" marks the column non-null, although the getter
     * will still show "".
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (this.updateProgram == null);
    }


    /**
     * Marks the column Modified so the next insert or update writes NULL into UPDATE_PROGRAM.
     */
    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }












    /**
     * True after a load of a NULL column, after setNullUpdateProgram, after
     * setUpdateProgram(null), and on a new object.
     */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }


    /**
     * Same rule as getUpdateProgram: null and the text "null" both come back as "".
     */
    public String getUpdateUser() {
        	if(updateUser==null){return "";}
        	if(updateUser.equals("null")){return "";}
            return updateUser;
    }


    /**
     * Null tracks the argument, exactly as in setUpdateProgram.
     */
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (this.updateUser == null);
    }


    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }









    public boolean isNullUpdateUser() {
        return updateUserNull;
    }


    /**
     * Returns the stored Timestamp object itself, or null. Changes made to it through the returned
     * reference show up in this object without raising the Modified flag.
     */
    public Timestamp getCreateDateTs() {
        return createDateTs;
    }


    /**
     * Keeps the caller's Timestamp reference rather than a copy, so later changes to that object
     * by the caller also change what gets written.
     */
    public void setCreateDateTs(Timestamp _createDateTs) {
        this.createDateTs = _createDateTs;
        this.createDateTsModified = true;
        this.createDateTsNull = (this.createDateTs == null);
    }


    public void setNullCreateDateTs() {
        this.createDateTs = null;
        this.createDateTsModified = true;
        this.createDateTsNull = true;
    }







    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }


    /**
     * Same sharing rule as getCreateDateTs: the stored object is returned as is, or null.
     */
    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }


    public void setUpdateDateTs(Timestamp _updateDateTs) {
        this.updateDateTs = _updateDateTs;
        this.updateDateTsModified = true;
        this.updateDateTsNull = (this.updateDateTs == null);
    }


    public void setNullUpdateDateTs() {
        this.updateDateTs = null;
        this.updateDateTsModified = true;
        this.updateDateTsNull = true;
    }







    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }


    /**
     * Holds the version last written or loaded; update and delete send it as the value expected in
     * the row.
     */
    public long getOptimistLock() {
        return optimistLock;
    }


    /**
     * Called by insert, insertAll and update after they write the row. Calling it by hand changes
     * the version that the next update or delete will expect to find.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }


    /**
     * insert and update never read the Null flag for this column; they always bind a number for
     * OPTIMIST_LOCK.
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }


    /**
     * Sums the version column itself over the matching rows. Like every sum helper, it returns 0.0
     * when nothing matches.
     */
    public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }    

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }


    public long getIdPafuPresupuestoH() {
        return idPafuPresupuestoH;
    }


    public void setIdPafuPresupuestoH(long _idPafuPresupuestoH) {
        this.idPafuPresupuestoH = _idPafuPresupuestoH;
        this.idPafuPresupuestoHModified = true;
        this.idPafuPresupuestoHNull = false;
    }


    public void setNullIdPafuPresupuestoH() {
        this.idPafuPresupuestoH = 0L;
        this.idPafuPresupuestoHModified = true;
        this.idPafuPresupuestoHNull = true;
    }


    public static double sumIdPafuPresupuestoH(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"ID_PAFU_PRESUPUESTO_H");
    }    

    public boolean isNullIdPafuPresupuestoH() {
        return idPafuPresupuestoHNull;
    }


    /**
     * Applies the same null-or-"null"-to-"" rule as the other string getters.
     */
    public String getTbs() {
    	if(tbs==null){return "";}
    	if(tbs.equals("null")){return "";}
        return tbs;
    }


    /**
     * Null flag follows the argument, so setTbs(null) writes NULL on the next insert or update.
     */
    public void setTbs(String _tbs) {
        this.tbs = _tbs;
        this.tbsModified = true;
        this.tbsNull = (this.tbs == null);
    }


    public void setNullTbs() {
        this.tbs = null;
        this.tbsModified = true;
        this.tbsNull = true;
    }







    public boolean isNullTbs() {
        return tbsNull;
    }


    /**
     * Returns 0.0 when TBH1 is NULL, which is indistinguishable from a stored zero without
     * isNullTbh1.
     */
    public double getTbh1() {
        return tbh1;
    }


    /**
     * Every TBH setter has this shape: store the value, mark it Modified, clear Null.
     */
    public void setTbh1(double _tbh1) {
        this.tbh1 = _tbh1;
        this.tbh1Modified = true;
        this.tbh1Null = false;
    }


    /**
     * Marks the column Modified so the next insert or update writes NULL rather than leaving TBH1
     * out.
     */
    public void setNullTbh1() {
        this.tbh1 = 0.0;
        this.tbh1Modified = true;
        this.tbh1Null = true;
    }


    /**
     * SQL SUM skips NULLs. For example, matching rows holding 2.5, NULL and 4.0 give 6.5, and no
     * matching rows gives NULL, which getDouble returns as 0.0.
     */
    public static double sumTbh1(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH1");
    }    

    public boolean isNullTbh1() {
        return tbh1Null;
    }


    public double getTbh2() {
        return tbh2;
    }


    public void setTbh2(double _tbh2) {
        this.tbh2 = _tbh2;
        this.tbh2Modified = true;
        this.tbh2Null = false;
    }


    public void setNullTbh2() {
        this.tbh2 = 0.0;
        this.tbh2Modified = true;
        this.tbh2Null = true;
    }


    public static double sumTbh2(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH2");
    }    

    public boolean isNullTbh2() {
        return tbh2Null;
    }


    public double getTbh3() {
        return tbh3;
    }


    public void setTbh3(double _tbh3) {
        this.tbh3 = _tbh3;
        this.tbh3Modified = true;
        this.tbh3Null = false;
    }


    public void setNullTbh3() {
        this.tbh3 = 0.0;
        this.tbh3Modified = true;
        this.tbh3Null = true;
    }


    public static double sumTbh3(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH3");
    }    

    public boolean isNullTbh3() {
        return tbh3Null;
    }


    public double getTbh4() {
        return tbh4;
    }


    public void setTbh4(double _tbh4) {
        this.tbh4 = _tbh4;
        this.tbh4Modified = true;
        this.tbh4Null = false;
    }


    public void setNullTbh4() {
        this.tbh4 = 0.0;
        this.tbh4Modified = true;
        this.tbh4Null = true;
    }


    public static double sumTbh4(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH4");
    }    

    public boolean isNullTbh4() {
        return tbh4Null;
    }


    public double getTbh5() {
        return tbh5;
    }


    public void setTbh5(double _tbh5) {
        this.tbh5 = _tbh5;
        this.tbh5Modified = true;
        this.tbh5Null = false;
    }


    public void setNullTbh5() {
        this.tbh5 = 0.0;
        this.tbh5Modified = true;
        this.tbh5Null = true;
    }


    public static double sumTbh5(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH5");
    }    

    public boolean isNullTbh5() {
        return tbh5Null;
    }


    public double getTbh6() {
        return tbh6;
    }


    public void setTbh6(double _tbh6) {
        this.tbh6 = _tbh6;
        this.tbh6Modified = true;
        this.tbh6Null = false;
    }


    public void setNullTbh6() {
        this.tbh6 = 0.0;
        this.tbh6Modified = true;
        this.tbh6Null = true;
    }


    public static double sumTbh6(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH6");
    }    

    public boolean isNullTbh6() {
        return tbh6Null;
    }


    public double getTbh7() {
        return tbh7;
    }


    public void setTbh7(double _tbh7) {
        this.tbh7 = _tbh7;
        this.tbh7Modified = true;
        this.tbh7Null = false;
    }


    public void setNullTbh7() {
        this.tbh7 = 0.0;
        this.tbh7Modified = true;
        this.tbh7Null = true;
    }


    public static double sumTbh7(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH7");
    }    

    public boolean isNullTbh7() {
        return tbh7Null;
    }


    public double getTbh8() {
        return tbh8;
    }


    public void setTbh8(double _tbh8) {
        this.tbh8 = _tbh8;
        this.tbh8Modified = true;
        this.tbh8Null = false;
    }


    public void setNullTbh8() {
        this.tbh8 = 0.0;
        this.tbh8Modified = true;
        this.tbh8Null = true;
    }


    public static double sumTbh8(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH8");
    }    

    public boolean isNullTbh8() {
        return tbh8Null;
    }


    public double getTbh9() {
        return tbh9;
    }


    public void setTbh9(double _tbh9) {
        this.tbh9 = _tbh9;
        this.tbh9Modified = true;
        this.tbh9Null = false;
    }


    public void setNullTbh9() {
        this.tbh9 = 0.0;
        this.tbh9Modified = true;
        this.tbh9Null = true;
    }


    public static double sumTbh9(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH9");
    }    

    public boolean isNullTbh9() {
        return tbh9Null;
    }


    public double getTbh10() {
        return tbh10;
    }


    public void setTbh10(double _tbh10) {
        this.tbh10 = _tbh10;
        this.tbh10Modified = true;
        this.tbh10Null = false;
    }


    public void setNullTbh10() {
        this.tbh10 = 0.0;
        this.tbh10Modified = true;
        this.tbh10Null = true;
    }


    public static double sumTbh10(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH10");
    }    

    public boolean isNullTbh10() {
        return tbh10Null;
    }


    public double getTbh11() {
        return tbh11;
    }


    public void setTbh11(double _tbh11) {
        this.tbh11 = _tbh11;
        this.tbh11Modified = true;
        this.tbh11Null = false;
    }


    public void setNullTbh11() {
        this.tbh11 = 0.0;
        this.tbh11Modified = true;
        this.tbh11Null = true;
    }


    public static double sumTbh11(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH11");
    }    

    public boolean isNullTbh11() {
        return tbh11Null;
    }


    public double getTbh12() {
        return tbh12;
    }


    public void setTbh12(double _tbh12) {
        this.tbh12 = _tbh12;
        this.tbh12Modified = true;
        this.tbh12Null = false;
    }


    public void setNullTbh12() {
        this.tbh12 = 0.0;
        this.tbh12Modified = true;
        this.tbh12Null = true;
    }


    public static double sumTbh12(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH12");
    }    

    public boolean isNullTbh12() {
        return tbh12Null;
    }


    public double getTbh13() {
        return tbh13;
    }


    public void setTbh13(double _tbh13) {
        this.tbh13 = _tbh13;
        this.tbh13Modified = true;
        this.tbh13Null = false;
    }


    public void setNullTbh13() {
        this.tbh13 = 0.0;
        this.tbh13Modified = true;
        this.tbh13Null = true;
    }


    public static double sumTbh13(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH13");
    }    

    public boolean isNullTbh13() {
        return tbh13Null;
    }


    public double getTbh14() {
        return tbh14;
    }


    public void setTbh14(double _tbh14) {
        this.tbh14 = _tbh14;
        this.tbh14Modified = true;
        this.tbh14Null = false;
    }


    public void setNullTbh14() {
        this.tbh14 = 0.0;
        this.tbh14Modified = true;
        this.tbh14Null = true;
    }


    public static double sumTbh14(Connection _connection,String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"TBH14");
    }    

    public boolean isNullTbh14() {
        return tbh14Null;
    }



    /**
     * Builds the copy through the public setters, so every column of the new object ends up
     * Modified, whether null or not. Inserting a copy therefore writes all columns, and the copy
     * also carries the original's OPTIMIST_LOCK value.
     */
    public CenopePafuPresupCoHCabH copy(){
    	CenopePafuPresupCoHCabH newObj=new CenopePafuPresupCoHCabH();
		   if(this.idPresupCoHCabHNull){
		    	newObj.setNullIdPresupCoHCabH();
		   }else{
			   newObj.setIdPresupCoHCabH(this.getIdPresupCoHCabH());
		   }
		   // Goes through getUpdateProgram, so a non-null stored "null" is copied as "".
		   if(this.updateProgramNull){
		    	newObj.setNullUpdateProgram();
		   }else{
			   newObj.setUpdateProgram(this.getUpdateProgram());
		   }
		   if(this.updateUserNull){
		    	newObj.setNullUpdateUser();
		   }else{
			   newObj.setUpdateUser(this.getUpdateUser());
		   }
		   if(this.createDateTsNull){
		    	newObj.setNullCreateDateTs();
		   }else{
			   // The copy shares the same Timestamp object as the original, not a new one.
			   newObj.setCreateDateTs(this.getCreateDateTs());
		   }
		   if(this.updateDateTsNull){
		    	newObj.setNullUpdateDateTs();
		   }else{
			   newObj.setUpdateDateTs(this.getUpdateDateTs());
		   }
		   if(this.optimistLockNull){
		    	newObj.setNullOptimistLock();
		   }else{
			   newObj.setOptimistLock(this.getOptimistLock());
		   }
		   if(this.idPafuPresupuestoHNull){
		    	newObj.setNullIdPafuPresupuestoH();
		   }else{
			   newObj.setIdPafuPresupuestoH(this.getIdPafuPresupuestoH());
		   }
		   // As with the other strings, a stored "null" becomes "" in the copy because getTbs is
		   // used.
		   if(this.tbsNull){
		    	newObj.setNullTbs();
		   }else{
			   newObj.setTbs(this.getTbs());
		   }
		   // For the double columns the Null flag decides the branch, so a null TBH stays null in
		   // the copy instead of becoming 0.0.
		   if(this.tbh1Null){
		    	newObj.setNullTbh1();
		   }else{
			   newObj.setTbh1(this.getTbh1());
		   }
		   if(this.tbh2Null){
		    	newObj.setNullTbh2();
		   }else{
			   newObj.setTbh2(this.getTbh2());
		   }
		   if(this.tbh3Null){
		    	newObj.setNullTbh3();
		   }else{
			   newObj.setTbh3(this.getTbh3());
		   }
		   if(this.tbh4Null){
		    	newObj.setNullTbh4();
		   }else{
			   newObj.setTbh4(this.getTbh4());
		   }
		   if(this.tbh5Null){
		    	newObj.setNullTbh5();
		   }else{
			   newObj.setTbh5(this.getTbh5());
		   }
		   if(this.tbh6Null){
		    	newObj.setNullTbh6();
		   }else{
			   newObj.setTbh6(this.getTbh6());
		   }
		   if(this.tbh7Null){
		    	newObj.setNullTbh7();
		   }else{
			   newObj.setTbh7(this.getTbh7());
		   }
		   if(this.tbh8Null){
		    	newObj.setNullTbh8();
		   }else{
			   newObj.setTbh8(this.getTbh8());
		   }
		   if(this.tbh9Null){
		    	newObj.setNullTbh9();
		   }else{
			   newObj.setTbh9(this.getTbh9());
		   }
		   if(this.tbh10Null){
		    	newObj.setNullTbh10();
		   }else{
			   newObj.setTbh10(this.getTbh10());
		   }
		   if(this.tbh11Null){
		    	newObj.setNullTbh11();
		   }else{
			   newObj.setTbh11(this.getTbh11());
		   }
		   if(this.tbh12Null){
		    	newObj.setNullTbh12();
		   }else{
			   newObj.setTbh12(this.getTbh12());
		   }
		   if(this.tbh13Null){
		    	newObj.setNullTbh13();
		   }else{
			   newObj.setTbh13(this.getTbh13());
		   }
		   if(this.tbh14Null){
		    	newObj.setNullTbh14();
		   }else{
			   newObj.setTbh14(this.getTbh14());
		   }

 return newObj;
	}

    /**
     * Runs after a successful insert, insertAll or update and at the end of loadResultSet.
     * Modified thus means changed since the last load or write. Null flags and values are left as
     * they are.
     */
    protected void resetModifiedFlags(){
		
		this.idPresupCoHCabHModified=false; 
		 		 		
		this.updateProgramModified=false; 
		 		 		
		this.updateUserModified=false; 
		 		 		
		this.createDateTsModified=false; 
		 		 		
		this.updateDateTsModified=false; 
		 		 		
		this.optimistLockModified=false; 
		 		 		
		this.idPafuPresupuestoHModified=false; 
		 		 		
		this.tbsModified=false; 
		 		 		
		this.tbh1Modified=false; 
		 		 		
		this.tbh2Modified=false; 
		 		 		
		this.tbh3Modified=false; 
		 		 		
		this.tbh4Modified=false; 
		 		 		
		this.tbh5Modified=false; 
		 		 		
		this.tbh6Modified=false; 
		 		 		
		this.tbh7Modified=false; 
		 		 		
		this.tbh8Modified=false; 
		 		 		
		this.tbh9Modified=false; 
		 		 		
		this.tbh10Modified=false; 
		 		 		
		this.tbh11Modified=false; 
		 		 		
		this.tbh12Modified=false; 
		 		 		
		this.tbh13Modified=false; 
		 		 		
		this.tbh14Modified=false; 
		 		
    }

    /**
     * Only delete calls this. It marks every column, so inserting the same object again after a
     * delete writes all of its values.
     */
    protected void setModifiedFlags(){
			
		this.idPresupCoHCabHModified=true; 
		 		 			
		this.updateProgramModified=true; 
		 		 			
		this.updateUserModified=true; 
		 		 			
		this.createDateTsModified=true; 
		 		 			
		this.updateDateTsModified=true; 
		 		 			
		this.optimistLockModified=true; 
		 		 			
		this.idPafuPresupuestoHModified=true; 
		 		 			
		this.tbsModified=true; 
		 		 			
		this.tbh1Modified=true; 
		 		 			
		this.tbh2Modified=true; 
		 		 			
		this.tbh3Modified=true; 
		 		 			
		this.tbh4Modified=true; 
		 		 			
		this.tbh5Modified=true; 
		 		 			
		this.tbh6Modified=true; 
		 		 			
		this.tbh7Modified=true; 
		 		 			
		this.tbh8Modified=true; 
		 		 			
		this.tbh9Modified=true; 
		 		 			
		this.tbh10Modified=true; 
		 		 			
		this.tbh11Modified=true; 
		 		 			
		this.tbh12Modified=true; 
		 		 			
		this.tbh13Modified=true; 
		 		 			
		this.tbh14Modified=true; 
		 		
    }


    /**
     * Writes only Modified columns plus OPTIMIST_LOCK. For example, after setIdPresupCoHCabH(7)
     * and setTbh3(1.5) alone, the SQL is INSERT INTO CENOPE_PAFU_PRESUP_CO_H_CAB_H(
     * "ID_PRESUP_CO_H_CAB_H","TBH3","OPTIMIST_LOCK") VALUES ( ?,?,?) and it binds 7, 1.5 and 1.
     * Columns left out take whatever the table supplies for them.
     */
    public boolean insert(Connection _connection) throws SQLException{

		// The capacities are only starting sizes; StringBuffer grows as columns are appended.
		StringBuffer strColumns=new StringBuffer(237);
		StringBuffer strValues=new StringBuffer(66);

		// Separator written before each entry: a space before the first one, then a comma after
		// the first column has been added. This avoids a leading or trailing comma.
		char cFirstTime=' ';
		
		 		if(this.idPresupCoHCabHModified){
			strColumns.append(cFirstTime);
			// Column names are double-quoted, so they are matched exactly as written and must keep
			// the table's spelling and upper case.
			strColumns.append('"');
			strColumns.append("ID_PRESUP_CO_H_CAB_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.updateProgramModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.updateUserModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.createDateTsModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.updateDateTsModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.idPafuPresupuestoHModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_PRESUPUESTO_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbsModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh1Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH1");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh2Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH2");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh3Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH3");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh4Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH4");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh5Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH5");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh6Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH6");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh7Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH7");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh8Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH8");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh9Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH9");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh10Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH10");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh11Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH11");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh12Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH12");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh13Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH13");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
			
 		if(this.tbh14Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TBH14");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');   		
			cFirstTime=',';
		}		 		
				
		// OPTIMIST_LOCK is appended unconditionally. An object with no Modified columns still
		// inserts a row carrying only OPTIMIST_LOCK, and then the separator is still a space.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';

		// 53 is a size hint for the fixed text around the two lists.
		StringBuffer strSentence=new StringBuffer(53+strColumns.length()+strValues.length());
	    strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_CO_H_CAB_H(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

		PreparedStatement ps=null;
		int iIndex=1;		

	    try{
	    	// The binding below must visit columns in the same order and under the same Modified
	    	// tests as the lists above. iIndex advances only for included columns, so any mismatch
	    	// shifts values into the wrong placeholders.
	    	ps=_connection.prepareStatement(strSentence.toString());

		 		if(this.idPresupCoHCabHModified){
					// A column that is Modified but null is bound as a typed NULL, which the
					// driver needs in order to know the parameter type.
					if(this.idPresupCoHCabHNull){
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
			    		ps.setLong(iIndex,this.idPresupCoHCabH);
					}
					iIndex++;
				}		 		
			
		 		if(this.updateProgramModified){
					if(this.updateProgramNull){
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
			    		ps.setString(iIndex,this.updateProgram);
					}
					iIndex++;
				}		 		
			
		 		if(this.updateUserModified){
					if(this.updateUserNull){
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
			    		ps.setString(iIndex,this.updateUser);
					}
					iIndex++;
				}		 		
			
		 		if(this.createDateTsModified){
					if(this.createDateTsNull){
						ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
			    		ps.setTimestamp(iIndex,this.createDateTs);
					}
					iIndex++;
				}		 		
			
		 		if(this.updateDateTsModified){
					if(this.updateDateTsNull){
						ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
			    		ps.setTimestamp(iIndex,this.updateDateTs);
					}
					iIndex++;
				}		 		
			
		 		if(this.idPafuPresupuestoHModified){
					if(this.idPafuPresupuestoHNull){
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
			    		ps.setLong(iIndex,this.idPafuPresupuestoH);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbsModified){
					if(this.tbsNull){
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
			    		ps.setString(iIndex,this.tbs);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh1Modified){
					if(this.tbh1Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh1);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh2Modified){
					if(this.tbh2Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh2);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh3Modified){
					if(this.tbh3Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh3);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh4Modified){
					if(this.tbh4Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh4);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh5Modified){
					if(this.tbh5Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh5);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh6Modified){
					if(this.tbh6Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh6);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh7Modified){
					if(this.tbh7Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh7);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh8Modified){
					if(this.tbh8Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh8);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh9Modified){
					if(this.tbh9Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh9);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh10Modified){
					if(this.tbh10Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh10);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh11Modified){
					if(this.tbh11Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh11);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh12Modified){
					if(this.tbh12Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh12);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh13Modified){
					if(this.tbh13Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh13);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh14Modified){
					if(this.tbh14Null){
						ps.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		ps.setDouble(iIndex,this.tbh14);
					}
					iIndex++;
				}		 		
 				
			// The new row's version always starts at 1, whatever setOptimistLock held before. The
			// field is set before executeUpdate, so it reads 1 even if the insert then fails.
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
	    	ps.executeUpdate();
	    }finally{
	    	if(ps!=null)
	    		ps.close();
	    }

        // Reached only when executeUpdate did not throw, so after a failed insert the Modified
        // flags stay set and a retry writes the same columns.
        resetModifiedFlags();
        
    	// Always true; every failure surfaces as a SQLException instead.
    	return true;
    }

    /**
     * Writes every column through the fixed SQL_INSERT_ALL, ignoring the Modified flags. Each
     * column gets its value or NULL according to its Null flag, and OPTIMIST_LOCK gets 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException{

		PreparedStatement ps=null;
		int iIndex=1;		

	    try{
	    	ps=_connection.prepareStatement(SQL_INSERT_ALL);

				// Parameter 1 is the id; the positions that follow must match the column order in
				// SQL_INSERT_ALL one for one.
				if(this.idPresupCoHCabHNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
		    		ps.setLong(iIndex,this.idPresupCoHCabH);
				}
				iIndex++;
			
				if(this.updateProgramNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
		    		ps.setString(iIndex,this.updateProgram);
				}
				iIndex++;
			
				if(this.updateUserNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
		    		ps.setString(iIndex,this.updateUser);
				}
				iIndex++;
			
				if(this.createDateTsNull){
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
		    		// Rebinds a new Timestamp built from getTime(), which keeps milliseconds but
		    		// drops any finer nanosecond part. insert, by contrast, binds the stored
		    		// object as it is.
		    		ps.setTimestamp(iIndex,new Timestamp(this.createDateTs.getTime()));
				}
				iIndex++;
			
				if(this.updateDateTsNull){
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
		    		ps.setTimestamp(iIndex,new Timestamp(this.updateDateTs.getTime()));
				}
				iIndex++;
			
				if(this.idPafuPresupuestoHNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
		    		ps.setLong(iIndex,this.idPafuPresupuestoH);
				}
				iIndex++;
			
				if(this.tbsNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
		    		ps.setString(iIndex,this.tbs);
				}
				iIndex++;
			
				if(this.tbh1Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh1);
				}
				iIndex++;
			
				if(this.tbh2Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh2);
				}
				iIndex++;
			
				if(this.tbh3Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh3);
				}
				iIndex++;
			
				if(this.tbh4Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh4);
				}
				iIndex++;
			
				if(this.tbh5Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh5);
				}
				iIndex++;
			
				if(this.tbh6Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh6);
				}
				iIndex++;
			
				if(this.tbh7Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh7);
				}
				iIndex++;
			
				if(this.tbh8Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh8);
				}
				iIndex++;
			
				if(this.tbh9Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh9);
				}
				iIndex++;
			
				if(this.tbh10Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh10);
				}
				iIndex++;
			
				if(this.tbh11Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh11);
				}
				iIndex++;
			
				if(this.tbh12Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh12);
				}
				iIndex++;
			
				if(this.tbh13Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh13);
				}
				iIndex++;
			
				if(this.tbh14Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
		    		ps.setDouble(iIndex,this.tbh14);
				}
				iIndex++;
				
			// iIndex is 22 here, the last placeholder, which belongs to OPTIMIST_LOCK.
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
	    	ps.executeUpdate();

		}finally{
	    	if(ps!=null)
	    		ps.close();
	    }

        resetModifiedFlags();
        
    	return true;
    }

    /**
     * Sends Modified columns plus a new OPTIMIST_LOCK, guarded by the id and the current version.
     * For example, with lock 5, id 42 and only TBH2 changed, the SQL is UPDATE ... SET
     * TBH2=?,OPTIMIST_LOCK=? WHERE ID_PRESUP_CO_H_CAB_H=? AND OPTIMIST_LOCK=? and it binds tbh2,
     * 6, 42 and 5. The object then holds 6.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{

		StringBuffer strSet=new StringBuffer(281);
		PreparedStatement psUpdate=null;
		int iIndex=1;
		// Stays false when no column is Modified. The method then skips the database and returns
		// true, leaving the version and flags untouched.
		boolean hasColumnToUpdate=false;
		char cFirstTime=' ';
		// Overwritten below before use; the initial 1 only matters if this code is rearranged.
		long lNextOptimistLock=1;

		 		// The id can itself appear in the SET list. The WHERE clause binds the same field,
		 		// so after setIdPresupCoHCabH it looks for a row with the new value, not the
		 		// loaded one.
		 		if(this.idPresupCoHCabHModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PRESUP_CO_H_CAB_H");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.updateProgramModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.updateUserModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.createDateTsModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.updateDateTsModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.idPafuPresupuestoHModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_PRESUPUESTO_H");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbsModified){
			strSet.append(cFirstTime);
			strSet.append("TBS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh1Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH1");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh2Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH2");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh3Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH3");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh4Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH4");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh5Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH5");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh6Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH6");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh7Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH7");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh8Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH8");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh9Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH9");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh10Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH10");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh11Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH11");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh12Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH12");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh13Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH13");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
			
		 		if(this.tbh14Modified){
			strSet.append(cFirstTime);
			strSet.append("TBH14");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}		 		
						
		// OPTIMIST_LOCK is always the last SET entry and does not count toward hasColumnToUpdate,
		// so a version bump alone never triggers an update.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		if(hasColumnToUpdate){
		
	        // 90 is a size hint for the fixed UPDATE and WHERE text.
	        StringBuffer strSentence=new StringBuffer(90+strSet.length());
		    strSentence.append("UPDATE CENOPE_PAFU_PRESUP_CO_H_CAB_H SET ");
	        strSentence.append(strSet);
	        strSentence.append(" WHERE ");
	    		strSentence.append("ID_PRESUP_CO_H_CAB_H=?");
		
			// The version check: the row is written only if it still holds the lock value this
			// object last read or wrote.
			strSentence.append(" AND OPTIMIST_LOCK=?");

		    try{
		    	// Binding must follow the SET list order and its Modified tests exactly, because
		    	// iIndex advances only for included columns.
		    	psUpdate=_connection.prepareStatement(strSentence.toString());

		 		if(this.idPresupCoHCabHModified){
					if(this.idPresupCoHCabHNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
			    		psUpdate.setLong(iIndex,this.idPresupCoHCabH);
					}
					iIndex++;
				}		 		
			
		 		if(this.updateProgramModified){
					if(this.updateProgramNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
			    		psUpdate.setString(iIndex,this.updateProgram);
					}
					iIndex++;
				}		 		
			
		 		if(this.updateUserModified){
					if(this.updateUserNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
			    		psUpdate.setString(iIndex,this.updateUser);
					}
					iIndex++;
				}		 		
			
		 		if(this.createDateTsModified){
					if(this.createDateTsNull){
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
			    		psUpdate.setTimestamp(iIndex,this.createDateTs);
					}
					iIndex++;
				}		 		
			
		 		if(this.updateDateTsModified){
					if(this.updateDateTsNull){
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
			    		psUpdate.setTimestamp(iIndex,this.updateDateTs);
					}
					iIndex++;
				}		 		
			
		 		if(this.idPafuPresupuestoHModified){
					if(this.idPafuPresupuestoHNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
			    		psUpdate.setLong(iIndex,this.idPafuPresupuestoH);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbsModified){
					if(this.tbsNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
			    		psUpdate.setString(iIndex,this.tbs);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh1Modified){
					if(this.tbh1Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh1);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh2Modified){
					if(this.tbh2Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh2);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh3Modified){
					if(this.tbh3Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh3);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh4Modified){
					if(this.tbh4Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh4);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh5Modified){
					if(this.tbh5Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh5);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh6Modified){
					if(this.tbh6Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh6);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh7Modified){
					if(this.tbh7Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh7);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh8Modified){
					if(this.tbh8Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh8);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh9Modified){
					if(this.tbh9Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh9);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh10Modified){
					if(this.tbh10Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh10);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh11Modified){
					if(this.tbh11Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh11);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh12Modified){
					if(this.tbh12Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh12);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh13Modified){
					if(this.tbh13Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh13);
					}
					iIndex++;
				}		 		
			
		 		if(this.tbh14Modified){
					if(this.tbh14Null){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
			    		psUpdate.setDouble(iIndex,this.tbh14);
					}
					iIndex++;
				}		 		
 				
			// the optimistic lock counter wraps back to 1 after 99
			if(this.optimistLock<99){
				// For example, 42 becomes 43, while 99, and any value above it, resets to 1.
				lNextOptimistLock=this.optimistLock+1;
			}else{
				lNextOptimistLock=1;
			}
			// The last three parameters are the new version, then the id, then the current
			// version, matching SET ... OPTIMIST_LOCK=? WHERE id=? AND OPTIMIST_LOCK=?.
			psUpdate.setLong(iIndex,lNextOptimistLock);
			iIndex++;

			psUpdate.setLong(iIndex,this.idPresupCoHCabH);
			iIndex++;
	 		
			// The version expected in the row; it came from the last load, insert or update of
			// this object.
			psUpdate.setLong(iIndex,this.optimistLock);	    	
	    	int ret=psUpdate.executeUpdate();
	    	// Zero rows means no row with this id still carries this version. The exception is
	    	// thrown before the version and flags change, so the object keeps its pending edits.
	    	if(ret==0){
	    		throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CO_H_CAB_H");
	    	}
		    }finally{
		    	if(psUpdate!=null)
		    		psUpdate.close();
		    }
		    // The version advances only after the row was written, so the field stays equal to the
		    // stored value for the next update or delete.
		    this.setOptimistLock(lNextOptimistLock);
	        resetModifiedFlags();    
		}	    

    	// Also returned when nothing needed writing, so true does not prove that a row changed.
    	return true;
    }


    /**
     * Removes the row matching the id and the current version, with the same zero-row rule as
     * update. It binds the fields directly, without regard to their Null or Modified flags.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
    	
		PreparedStatement ps=null;
		int iIndex=1;		

	    try{
	    	ps=_connection.prepareStatement(SQL_DELETE);
	    	
			ps.setLong(iIndex,this.idPresupCoHCabH);
			iIndex++;
	    	
			ps.setLong(iIndex,this.optimistLock);	    	
	    	int ret=ps.executeUpdate();
	    	if(ret==0){
	    		throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CO_H_CAB_H");
	    	}
	    	
	    }finally{
	    	if(ps!=null)
	    		ps.close();
	    }
		
	    // The object keeps its values and gets every column marked Modified, so inserting it again
	    // writes the whole row.
	    setModifiedFlags();
	    
    	return true;
    }


    /**
     * Returns a fully loaded object with clean flags, or null when no row has this id. Closing the
     * statement also closes its result set under JDBC rules.
     */
    public static CenopePafuPresupCoHCabH read(Connection _connection, long _idPresupCoHCabH) throws SQLException{
    	
    	CenopePafuPresupCoHCabH refCenopePafuPresupCoHCabH=new CenopePafuPresupCoHCabH();
    	PreparedStatement ps=null;
		int iIndex=1;
    	
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idPresupCoHCabH);
		iIndex++;
		
		ResultSet rs=ps.executeQuery();
		
		if(rs.next()){
			refCenopePafuPresupCoHCabH.loadResultSet(rs);
		}else{
			refCenopePafuPresupCoHCabH=null;
		}
		ps.close();
		
    	return refCenopePafuPresupCoHCabH;
    }


    /**
     * Reads the row the cursor currently points at; the caller must already have called next() and
     * got true. Every Null flag is taken from wasNull, and every Modified flag ends up cleared.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException{
    	
		 		
			this.idPresupCoHCabH=_rs.getLong("ID_PRESUP_CO_H_CAB_H");
			// wasNull reports on the most recent get call, so each wasNull must come immediately
			// after the get for its own column. Inserting another read between them breaks the
			// flag.
			this.idPresupCoHCabHNull=_rs.wasNull(); 		
		 		
			this.updateProgram=_rs.getString("UPDATE_PROGRAM");
			this.updateProgramNull=_rs.wasNull(); 		
		 		
			this.updateUser=_rs.getString("UPDATE_USER");
			this.updateUserNull=_rs.wasNull(); 		
		 		
			// getTimestamp may run twice here. In both branches the last call before wasNull reads
			// CREATE_DATE_TS, so the flag still refers to this column.
			if(_rs.getTimestamp("CREATE_DATE_TS") != null){
				this.createDateTs=_rs.getTimestamp("CREATE_DATE_TS");
			}
			else {	
				this.createDateTs=null;
			} 			
			this.createDateTsNull=_rs.wasNull(); 		
		 		
			if(_rs.getTimestamp("UPDATE_DATE_TS") != null){
				this.updateDateTs=_rs.getTimestamp("UPDATE_DATE_TS");
			}
			else {	
				this.updateDateTs=null;
			} 			
			this.updateDateTsNull=_rs.wasNull(); 		
		 		
			// A NULL OPTIMIST_LOCK loads as 0 with the Null flag set, and update and delete would
			// then expect 0 in the row.
			this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
			this.optimistLockNull=_rs.wasNull(); 		
		 		
			this.idPafuPresupuestoH=_rs.getLong("ID_PAFU_PRESUPUESTO_H");
			this.idPafuPresupuestoHNull=_rs.wasNull(); 		
		 		
			this.tbs=_rs.getString("TBS");
			this.tbsNull=_rs.wasNull(); 		
		 		
			this.tbh1=_rs.getDouble("TBH1");
			this.tbh1Null=_rs.wasNull(); 		
		 		
			this.tbh2=_rs.getDouble("TBH2");
			this.tbh2Null=_rs.wasNull(); 		
		 		
			this.tbh3=_rs.getDouble("TBH3");
			this.tbh3Null=_rs.wasNull(); 		
		 		
			this.tbh4=_rs.getDouble("TBH4");
			this.tbh4Null=_rs.wasNull(); 		
		 		
			this.tbh5=_rs.getDouble("TBH5");
			this.tbh5Null=_rs.wasNull(); 		
		 		
			this.tbh6=_rs.getDouble("TBH6");
			this.tbh6Null=_rs.wasNull(); 		
		 		
			this.tbh7=_rs.getDouble("TBH7");
			this.tbh7Null=_rs.wasNull(); 		
		 		
			this.tbh8=_rs.getDouble("TBH8");
			this.tbh8Null=_rs.wasNull(); 		
		 		
			this.tbh9=_rs.getDouble("TBH9");
			this.tbh9Null=_rs.wasNull(); 		
		 		
			this.tbh10=_rs.getDouble("TBH10");
			this.tbh10Null=_rs.wasNull(); 		
		 		
			this.tbh11=_rs.getDouble("TBH11");
			this.tbh11Null=_rs.wasNull(); 		
		 		
			this.tbh12=_rs.getDouble("TBH12");
			this.tbh12Null=_rs.wasNull(); 		
		 		
			this.tbh13=_rs.getDouble("TBH13");
			this.tbh13Null=_rs.wasNull(); 		
		 		
			this.tbh14=_rs.getDouble("TBH14");
			this.tbh14Null=_rs.wasNull(); 		
		
	
        resetModifiedFlags();
    }


    /**
     * _where and _sort are raw SQL fragments, each skipped when null or blank. For example, "TBH1
     * > 0" and "TBH1 DESC" give SELECT * FROM CENOPE_PAFU_PRESUP_CO_H_CAB_H WHERE TBH1 > 0  ORDER
     * BY TBH1 DESC. All rows are loaded into memory at once, and an empty Vector means no rows
     * matched.
     */
    public static Vector search(Connection _connection,String _where,String _sort) throws SQLException{
    			
		String query="SELECT * FROM CENOPE_PAFU_PRESUP_CO_H_CAB_H ";
		if(_where!=null && _where.trim().length()>0){
			query=query+"WHERE " + _where+" ";
		}
		if(_sort!=null && _sort.trim().length()>0){
			query=query+" ORDER BY " + _sort+" ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Vector myCenopePafuPresupCoHCabHes = new Vector();
		
		// Each row becomes a new object with clean Modified flags, ready for update or delete.
		while (ls_rs.next()) {
		    CenopePafuPresupCoHCabH myCenopePafuPresupCoHCabH = new CenopePafuPresupCoHCabH();
		    myCenopePafuPresupCoHCabH.loadResultSet(ls_rs);
		    myCenopePafuPresupCoHCabHes.addElement(myCenopePafuPresupCoHCabH);
		}
		
		// The result set and statement are closed only on this normal path, after every row has
		// been copied out.
		ls_rs.close();
		myStatement.close();

    	return myCenopePafuPresupCoHCabHes;
    }


    /**
     * Builds the same query as search, but hands back an iterator over the still-open result set.
     * The statement stays open until the caller calls close() on the iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException{
    			
		String query="SELECT * FROM CENOPE_PAFU_PRESUP_CO_H_CAB_H ";
		if(_where!=null && _where.trim().length()>0){
			query=query+"WHERE " + _where+" ";
		}
		if(_sort!=null && _sort.trim().length()>0){
			query=query+" ORDER BY " + _sort+" ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		// The constructor already moves to the first row, so an empty result gives an iterator
		// whose hasNext is false straight away.
		ISQLIterator itCenopePafuPresupCoHCabHes =new SQLIterator(ls_rs); 
		
        return itCenopePafuPresupCoHCabHes;
    }


    /**
     * COUNT(*) without GROUP BY always yields exactly one row, even when nothing matches, which is
     * why the result of next() is not checked.
     */
    public static long countByCriteria(Connection _connection,String _where) throws SQLException{
    	
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_CO_H_CAB_H ";
		if(_where!=null && _where.trim().length()>0){
			query=query+"WHERE " + _where+" ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		
		ls_rs.close();
		myStatement.close();
		
    	return ll_recordCount;
    }
    

	/**
	 * Shared by every public sum helper. The column name is concatenated into the SQL, so only
	 * fixed names from this class reach it.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
    	
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PAFU_PRESUP_CO_H_CAB_H ";
		if(_where!=null && _where.trim().length()>0){
			query=query+"WHERE " + _where+" ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		// An aggregate without GROUP BY returns one row even for an empty match, so next() is
		// called without checking its result.
		ls_rs.next();
		
		// SUM over no rows is NULL, and getDouble returns 0.0 for NULL, so the callers see 0.0.
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		
		ls_rs.close();
		myStatement.close();
		
    	return ld_sumatory;
    }
	

	/**
	 * Runs _function(_columnName) over the matching rows and returns whatever the driver produces,
	 * with two conversions applied. The result is null when the aggregate is NULL, for example MAX
	 * over no rows.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException{
    	
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PAFU_PRESUP_CO_H_CAB_H ";
		if(_where!=null && _where.trim().length()>0){
			query=query+"WHERE " + _where+" ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Object obj_result=null;
		
		// Guarded with if, unlike the sum and count helpers; with no row the method returns null.
		if(ls_rs.next()){
			
			obj_result=ls_rs.getObject("CALCULATION");
			
			// A numeric result that arrives as BigDecimal is turned into Double. For example,
			// BigDecimal 12.50 becomes Double 12.5.
			if(obj_result instanceof BigDecimal){
				obj_result=new java.lang.Double(((BigDecimal)obj_result).doubleValue());
			}else if(obj_result instanceof Timestamp){
				// A Timestamp result is turned into a java.sql.Date built from the same
				// millisecond value.
				obj_result=new Date(((Timestamp)obj_result).getTime());
			}
			
			
		}
		
		ls_rs.close();
		myStatement.close();
		
    	return obj_result;
    }


    /**
     * _columnName is caller-supplied text placed inside MAX(...), with the same raw _where rule as
     * the other helpers.
     */
    public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
    	return functionByCriteria(_connection,_where,_columnName,"MAX");	
    }


    /**
     * Same contract as maxByCriteria, using MIN.
     */
    public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
    	return functionByCriteria(_connection,_where,_columnName,"MIN");	
    }


    /**
     * Takes the next value of sequence CENOPE_SEQ_PAFU_PRESUP_C_H_C_H through DUAL and stores it
     * with the setter. The id is therefore Modified, and a following insert includes it; if the
     * query returns no row, the id stays as it was.
     */
    public void newId(Connection _connection) throws SQLException {

	        ResultSet rs = null;
	        Statement st = null;
	        try {
	            st = _connection.createStatement();
	            rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_C_H_C_H.NEXTVAL FROM DUAL");
	            if (rs.next()) {
	                this.setIdPresupCoHCabH(rs.getLong(1));
	            }
	            // Closing the statement in finally also closes this result set, so the result set
	            // is still released when an exception skips this line.
	            rs.close();
	        } finally {
	            if (st != null) st.close();
	        }
	    }



	 /**
	  * Borrows a connection from the shared Pool, and the finally block returns it even when the
	  * sequence query throws.
	  */
	 public void newId() throws SQLException {

	        Pool refPool = Pool.getInstance();
	        Connection conn = null;
	        try {
	            conn = refPool.getConnection();
	            newId(conn);
	        } finally {
	            if(conn!=null) refPool.freeConnection(conn);
	        }
	 }


	 /**
	  * Look-ahead iterator: ne records whether the cursor is sitting on a row that next() has not
	  * yet handed out.
	  */
	 protected static class SQLIterator implements ISQLIterator{

	        ResultSet rs;
	        boolean ne;

	        public SQLIterator(ResultSet _rs) throws SQLException{
	            rs=_rs;
	            // Moves to the first row immediately, so hasNext can answer without touching the
	            // cursor.
	            ne = rs.next();
	        }

			@Override
			public boolean hasNext() throws SQLException {
	            return ne;
			}

			/**
			 * Loads the current row into a new object, then advances the cursor and records
			 * whether another row exists. Calling it past the end throws NoSuchElementException.
			 */
			public Object next() throws SQLException {
	            if (hasNext()) {
	            	CenopePafuPresupCoHCabH myCenopePafuPresupCoHCabH = new CenopePafuPresupCoHCabH();
	            	myCenopePafuPresupCoHCabH.loadResultSet(rs);
	                ne = rs.next();
	                return myCenopePafuPresupCoHCabH;
	            }
	            else {
	                throw new NoSuchElementException();
	            }
			}

			@Override
			public void close() throws SQLException {
				// The statement is fetched before the result set is closed, because methods on a
				// closed ResultSet may throw. Closing both releases everything that searchIterator
				// opened.
				Statement st = rs.getStatement();
				rs.close();
				st.close();
			}

	    }


	}
