/*
 * Maps one row of the CENSAP_VC_BOND table to an object and back through JDBC, tracking per column
 * whether the value is SQL NULL and whether it changed since the last load or write. Setters raise
 * a column's modified flag; insert() and update() build their SQL from only the flagged columns,
 * and then clear the flags, as loadResultSet() also does after reading a row. An OPTIMIST_LOCK
 * column guards update() and delete(): both match on ID_BOND plus the lock value last seen, and
 * update() advances it. Static helpers run free-form searches, counts, sums and MAX/MIN queries,
 * and newId() draws the next key from a database sequence.
 */
package com.cydenex.ocen.sap.vc.persistence;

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
 * Each column is held as three fields: the value, a null flag that starts true, and a modified
 * flag that starts false. A freshly built object therefore reports every column as NULL and
 * unchanged until a setter runs or loadResultSet() fills it.
 */
public class CensapVcBond {

    /**
     * Lists all 25 columns and exactly 25 placeholders, with OPTIMIST_LOCK last. insertAll() binds
     * parameters by position in this same order, so adding, removing or reordering a column here
     * needs the matching change in insertAll().
     */
    private final static String SQL_INSERT_ALL = "INSERT INTO CENSAP_VC_BOND(" +
                                                 "ID_BOND," +
                                                 "ID_NODE," +
                                                 "ID_DOCUMENT," +
                                                 "TYPE_BOND," +
                                                 "INITIAL_DATE," +
                                                 "END_DATE," +
                                                 "OBLIGATORY," +
                                                 "INDEMNIFICATION," +
                                                 "SITUATION," +
                                                 "INITIAL_PERIOD," +
                                                 "END_PERIOD," +
                                                 "NOTE," +
                                                 "LIMIT_QUOTA," +
                                                 "TYPE_SOWING," +
                                                 "SPECIES," +
                                                 "AMOUNT," +
                                                 "ACQUITTED," +
                                                 "PLACE," +
                                                 "UPDATE_PROGRAM," +
                                                 "UPDATE_USER," +
                                                 "CREATE_DATE," +
                                                 "UPDATE_DATE," +
                                                 "BENEFICIARY," +
                                                 "TYPE_BENEFICIARY," +
                                                 "OPTIMIST_LOCK" +
                                                 ") VALUES(" +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?," +
                                                 "?" +
                                                 ")";

    /**
     * Deletes only when both the key and the lock value match the database row. If another writer
     * has already moved the lock on, no row matches and delete() reports it by throwing.
     */
    private final static String SQL_DELETE     = "DELETE FROM CENSAP_VC_BOND WHERE ID_BOND=? AND OPTIMIST_LOCK=?";

    /**
     * Selects every column of the one row with the given key; loadResultSet() then reads the
     * columns by name, so the column order returned does not matter.
     */
    private final static String SQL_READ       = "SELECT * FROM CENSAP_VC_BOND WHERE ID_BOND=?";

    /**
     * The primitive holds 0 while the null flag is true, so callers must check isNullIdBond()
     * rather than compare the value to 0. This key is also bound in the WHERE clause of update()
     * and delete().
     */
    private long idBond;
    private boolean idBondNull=true;
    private boolean idBondModified=false;

    private long idNode;
    private boolean idNodeNull=true;
    private boolean idNodeModified=false;

    private long idDocument;
    private boolean idDocumentNull=true;
    private boolean idDocumentModified=false;

    private String typeBond;
    private boolean typeBondNull=true;
    private boolean typeBondModified=false;

    /**
     * Held as java.sql.Date, but insert() and update() bind it as a Timestamp built from its
     * milliseconds, so any time of day the value carries is sent to the database.
     */
    private Date initialDate;
    private boolean initialDateNull=true;
    private boolean initialDateModified=false;

    private Date endDate;
    private boolean endDateNull=true;
    private boolean endDateModified=false;

    /**
     * Written to the database as 1 for true and 0 for false by the insert and update methods; NULL
     * is tracked separately through obligatoryNull.
     */
    private boolean obligatory;
    private boolean obligatoryNull=true;
    private boolean obligatoryModified=false;

    private boolean indemnification;
    private boolean indemnificationNull=true;
    private boolean indemnificationModified=false;

    private String situation;
    private boolean situationNull=true;
    private boolean situationModified=false;

    private Date initialPeriod;
    private boolean initialPeriodNull=true;
    private boolean initialPeriodModified=false;

    private Date endPeriod;
    private boolean endPeriodNull=true;
    private boolean endPeriodModified=false;

    private String note;
    private boolean noteNull=true;
    private boolean noteModified=false;

    /**
     * The one floating-point column; it is bound with setDouble and, when NULL, with setNull as
     * Types.DOUBLE.
     */
    private double limitQuota;
    private boolean limitQuotaNull=true;
    private boolean limitQuotaModified=false;

    private String typeSowing;
    private boolean typeSowingNull=true;
    private boolean typeSowingModified=false;

    private String species;
    private boolean speciesNull=true;
    private boolean speciesModified=false;

    private long amount;
    private boolean amountNull=true;
    private boolean amountModified=false;

    private String acquitted;
    private boolean acquittedNull=true;
    private boolean acquittedModified=false;

    private String place;
    private boolean placeNull=true;
    private boolean placeModified=false;

    /**
     * The version counter for optimistic locking. insert() and insertAll() always write 1, and
     * update() writes the next value in the range 1 to 99. The value held here must equal the
     * row's current value for update() or delete() to find the row.
     */
    private long optimistLock;
    private boolean optimistLockNull=true;
    private boolean optimistLockModified=false;

    private String updateProgram;
    private boolean updateProgramNull=true;
    private boolean updateProgramModified=false;

    private String updateUser;
    private boolean updateUserNull=true;
    private boolean updateUserModified=false;

    private Date createDate;
    private boolean createDateNull=true;
    private boolean createDateModified=false;

    private Date updateDate;
    private boolean updateDateNull=true;
    private boolean updateDateModified=false;

    private String beneficiary;
    private boolean beneficiaryNull=true;
    private boolean beneficiaryModified=false;

    private String typeBeneficiary;
    private boolean typeBeneficiaryNull=true;
    private boolean typeBeneficiaryModified=false;

    public long getIdBond()                                          {return idBond;}
    /**
     * Setting any value, 0 included, marks the column non-null and modified, so the next insert()
     * or update() writes it.
     */
    public void setIdBond(long _idBond)                              { idBond=_idBond; idBondModified=true; idBondNull=false;}
    /**
     * Clears the value to 0 and still marks the column modified, so the next insert() or update()
     * writes an explicit NULL rather than leaving the column out.
     */
    public void setNullIdBond()                                      { idBond=0; idBondModified=true; idBondNull=true;}
    /**
     * Delegates to sumByCriteria(), which puts the _where text straight into the query. The result
     * is a double even though the column is a long.
     */
    public static double sumIdBond(Connection _connection,String _where)                    throws SQLException { return sumByCriteria(_connection,_where, "ID_BOND");}
    public boolean isNullIdBond()                                    {return idBondNull;}

    public long getIdNode()                                          {return idNode;}
    public void setIdNode(long _idNode)                              { idNode=_idNode; idNodeModified=true; idNodeNull=false;}
    public void setNullIdNode()                                      { idNode=0; idNodeModified=true; idNodeNull=true;}
    public static double sumIdNode(Connection _connection,String _where)                    throws SQLException { return sumByCriteria(_connection,_where, "ID_NODE");}
    public boolean isNullIdNode()                                    {return idNodeNull;}

    public long getIdDocument()                                          {return idDocument;}
    public void setIdDocument(long _idDocument)                              { idDocument=_idDocument; idDocumentModified=true; idDocumentNull=false;}
    public void setNullIdDocument()                                      { idDocument=0; idDocumentModified=true; idDocumentNull=true;}
    public static double sumIdDocument(Connection _connection,String _where)                    throws SQLException { return sumByCriteria(_connection,_where, "ID_DOCUMENT");}
    public boolean isNullIdDocument()                                    {return idDocumentNull;}

    /**
     * Returns an empty string both when the value is null and when it is the literal text "null",
     * so callers cannot tell those cases apart from an empty value. isNullTypeBond() reports the
     * real null state.
     */
    public String getTypeBond()                                      { if (typeBond==null) return ""; else if (typeBond.equals("null")) return ""; else return typeBond;}
    /**
     * The null flag follows the argument, so passing null here has the same effect as
     * setNullTypeBond(). An empty string counts as non-null.
     */
    public void setTypeBond(String _typeBond)                        { typeBond=_typeBond; typeBondModified=true; typeBondNull=(typeBond==null);}
    public void setNullTypeBond()                                    { typeBond=null; typeBondModified=true; typeBondNull=true;}
    public boolean isNullTypeBond()                                  {return typeBondNull;}

    public Date getInitialDate()                                         { return initialDate; }
    public void setInitialDate(Date _initialDate)                        {
        // Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it.
        // The null flag is then taken from the stored result, not from the argument.
        initialDate=SQLLanguageHelper.simpleDateWithoutTime(_initialDate); initialDateModified=true; initialDateNull=(initialDate==null);
    }
    public void setInitialDateExtended(Date _initialDate)                {
        // Stores the argument as given, without the helper call in setInitialDate(); copy() uses
        // this variant so the copy holds the same Date value.
        initialDate=_initialDate; initialDateModified=true; initialDateNull=(initialDate==null);
    }
    public void setNullInitialDate()                                     { initialDate=null; initialDateModified=true; initialDateNull=true;}
    public boolean isNullInitialDate()                                   {return initialDateNull;}

    public Date getEndDate()                                         { return endDate; }
    public void setEndDate(Date _endDate)                            {
        endDate=SQLLanguageHelper.simpleDateWithoutTime(_endDate); endDateModified=true; endDateNull= (endDate==null);
    }
    public void setEndDateExtended(Date _endDate)                    {
        endDate=_endDate; endDateModified=true; endDateNull= (endDate==null);
    }
    public void setNullEndDate()                                     { endDate=null; endDateModified=true; endDateNull=true;}
    public boolean isNullEndDate()                                   {return endDateNull;}

    /**
     * Returns false both for a real false and for NULL; use isNullObligatory() to tell them apart.
     */
    public boolean getObligatory()                                   { return obligatory;}
    public void setObligatory(boolean _obligatory)                   { obligatory=_obligatory; obligatoryModified=true; obligatoryNull=false;}
    public void setNullObligatory()                                  { obligatory=false; obligatoryModified=true; obligatoryNull=true;}
    /**
     * Summing a column stored as 1 or 0 gives the number of matching rows where the flag is true.
     * For example, three matching rows holding 1, 0 and 1 sum to 2.0.
     */
    public static double sumObligatory(Connection _connection,String _where)                    throws SQLException { return sumByCriteria(_connection,_where, "OBLIGATORY");}
    public boolean isNullObligatory()                                {return obligatoryNull;}

    public boolean getIndemnification()                                   { return indemnification;}
    public void setIndemnification(boolean _indemnification)                   { indemnification=_indemnification; indemnificationModified=true; indemnificationNull=false;}
    public void setNullIndemnification()                                  { indemnification=false; indemnificationModified=true; indemnificationNull=true;}
    public static double sumIndemnification(Connection _connection,String _where)                    throws SQLException { return sumByCriteria(_connection,_where, "INDEMNIFICATION");}
    public boolean isNullIndemnification()                                {return indemnificationNull;}

    public String getSituation()                                      { if (situation==null) return ""; else if (situation.equals("null")) return ""; else return situation;}
    public void setSituation(String _situation)                        { situation=_situation; situationModified=true; situationNull=(situation==null);}
    public void setNullSituation()                                    { situation=null; situationModified=true; situationNull=true;}
    public boolean isNullSituation()                                  {return situationNull;}

    public Date getInitialPeriod()                                         { return initialPeriod; }
    public void setInitialPeriod(Date _initialPeriod)                        {
        initialPeriod=SQLLanguageHelper.simpleDateWithoutTime(_initialPeriod); initialPeriodModified=true; initialPeriodNull=(initialPeriod==null);
    }
    public void setInitialPeriodExtended(Date _initialPeriod)                {
        initialPeriod=_initialPeriod; initialPeriodModified=true; initialPeriodNull=(initialPeriod==null);
    }
    public void setNullInitialPeriod()                                     { initialPeriod=null; initialPeriodModified=true; initialPeriodNull=true;}
    public boolean isNullInitialPeriod()                                   {return initialPeriodNull;}

    public Date getEndPeriod()                                         { return endPeriod; }
    public void setEndPeriod(Date _endPeriod)                            {
        endPeriod=SQLLanguageHelper.simpleDateWithoutTime(_endPeriod); endPeriodModified=true; endPeriodNull= (endPeriod==null);
    }
    public void setEndPeriodExtended(Date _endPeriod)                    {
        endPeriod=_endPeriod; endPeriodModified=true; endPeriodNull= (endPeriod==null);
    }
    public void setNullEndPeriod()                                     { endPeriod=null; endPeriodModified=true; endPeriodNull=true;}
    public boolean isNullEndPeriod()                                   {return endPeriodNull;}

    public String getNote()                                      { if (note==null) return ""; else if (note.equals("null")) return ""; else return note;}
    public void setNote(String _note)                        { note=_note; noteModified=true; noteNull=(note==null);}
    public void setNullNote()                                    { note=null; noteModified=true; noteNull=true;}
    public boolean isNullNote()                                  {return noteNull;}

    public double getLimitQuota()                                          {return limitQuota;}
    public void setLimitQuota(double _limitQuota)                              { limitQuota=_limitQuota; limitQuotaModified=true; limitQuotaNull=false;}
    public void setNullLimitQuota()                                      { limitQuota=0; limitQuotaModified=true; limitQuotaNull=true;}
    public static double sumLimitQuota(Connection _connection,String _where)                    throws SQLException { return sumByCriteria(_connection,_where, "LIMIT_QUOTA");}
    public boolean isNullLimitQuota()                                    {return limitQuotaNull;}

    public String getTypeSowing()                                      { if (typeSowing==null) return ""; else if (typeSowing.equals("null")) return ""; else return typeSowing;}
    public void setTypeSowing(String _typeSowing)                        { typeSowing=_typeSowing; typeSowingModified=true; typeSowingNull=(typeSowing==null);}
    public void setNullTypeSowing()                                    { typeSowing=null; typeSowingModified=true; typeSowingNull=true;}
    public boolean isNullTypeSowing()                                  {return typeSowingNull;}

    public String getSpecies()                                      { if (species==null) return ""; else if (species.equals("null")) return ""; else return species;}
    public void setSpecies(String _species)                        { species=_species; speciesModified=true; speciesNull=(species==null);}
    public void setNullSpecies()                                    { species=null; speciesModified=true; speciesNull=true;}
    public boolean isNullSpecies()                                  {return speciesNull;}

    public long getAmount()                                          {return amount;}
    public void setAmount(long _amount)                              { amount=_amount; amountModified=true; amountNull=false;}
    public void setNullAmount()                                      { amount=0; amountModified=true; amountNull=true;}
    public static double sumAmount(Connection _connection,String _where)                    throws SQLException { return sumByCriteria(_connection,_where, "AMOUNT");}
    public boolean isNullAmount()                                    {return amountNull;}

    public String getAcquitted()                                      { if (acquitted==null) return ""; else if (acquitted.equals("null")) return ""; else return acquitted;}
    public void setAcquitted(String _acquitted)                        { acquitted=_acquitted; acquittedModified=true; acquittedNull=(acquitted==null);}
    public void setNullAcquitted()                                    { acquitted=null; acquittedModified=true; acquittedNull=true;}
    public boolean isNullAcquitted()                                  {return acquittedNull;}

    public String getPlace()                                      { if (place==null) return ""; else if (place.equals("null")) return ""; else return place;}
    public void setPlace(String _place)                        { place=_place; placeModified=true; placeNull=(place==null);}
    public void setNullPlace()                                    { place=null; placeModified=true; placeNull=true;}
    public boolean isNullPlace()                                  {return placeNull;}

    public long getOptimistLock()                                          {return optimistLock;}
    /**
     * Marks the lock as modified, but insert() and update() always write OPTIMIST_LOCK whatever
     * this flag says, so the flag has no effect on the SQL.
     */
    public void setOptimistLock(long _optimistLock)                              { optimistLock=_optimistLock; optimistLockModified=true; optimistLockNull=false;}
    public void setNullOptimistLock()                                      { optimistLock=0; optimistLockModified=true; optimistLockNull=true;}
    public static double sumOptimistLock(Connection _connection,String _where)                    throws SQLException { return sumByCriteria(_connection,_where, "OPTIMIST_LOCK");}
    public boolean isNullOptimistLock()                                    {return optimistLockNull;}

    public String getUpdateProgram()                                      { if (updateProgram==null) return ""; else if (updateProgram.equals("null")) return ""; else return updateProgram;}
    public void setUpdateProgram(String _updateProgram)                        { updateProgram=_updateProgram; updateProgramModified=true; updateProgramNull=(updateProgram==null);}
    public void setNullUpdateProgram()                                    { updateProgram=null; updateProgramModified=true; updateProgramNull=true;}
    public boolean isNullUpdateProgram()                                  {return updateProgramNull;}

    public String getUpdateUser()                                      { if (updateUser==null) return ""; else if (updateUser.equals("null")) return ""; else return updateUser;}
    public void setUpdateUser(String _updateUser)                        { updateUser=_updateUser; updateUserModified=true; updateUserNull=(updateUser==null);}
    public void setNullUpdateUser()                                    { updateUser=null; updateUserModified=true; updateUserNull=true;}
    public boolean isNullUpdateUser()                                  {return updateUserNull;}

    public Date getCreateDate()                                         { return createDate; }
    public void setCreateDate(Date _createDate)                        {
        // Unlike most other date setters, setCreateDate() stores the argument as given, just as
        // setCreateDateExtended() does. insert() relies on this when it fills in the current time
        // as a default.
        createDate=_createDate; createDateModified=true; createDateNull= (createDate==null);
    }
    public void setCreateDateExtended(Date _createDate)                    {
        createDate=_createDate; createDateModified=true; createDateNull= (createDate==null);
    }
    public void setNullCreateDate()                                     { createDate=null; createDateModified=true; createDateNull=true;}
    public boolean isNullCreateDate()                                   {return createDateNull;}

    public Date getUpdateDate()                                         { return updateDate; }
    public void setUpdateDate(Date _updateDate)                        {
        // Applies the same helper as the other plain date setters; copy() uses
        // setUpdateDateExtended() to keep the value unchanged.
        updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate); updateDateModified=true; updateDateNull= (updateDate==null);
    }
    public void setUpdateDateExtended(Date _updateDate)                    {
        updateDate=_updateDate; updateDateModified=true; updateDateNull= (updateDate==null);
    }
    public void setNullUpdateDate()                                     { updateDate=null; updateDateModified=true; updateDateNull=true;}
    public boolean isNullUpdateDate()                                   {return updateDateNull;}

    public String getBeneficiary()                                      { if (beneficiary==null) return ""; else if (beneficiary.equals("null")) return ""; else return beneficiary;}
    public void setBeneficiary(String _beneficiary)                        { beneficiary=_beneficiary; beneficiaryModified=true; beneficiaryNull=(beneficiary==null);}
    public void setNullBeneficiary()                                    { beneficiary=null; beneficiaryModified=true; beneficiaryNull=true;}
    public boolean isNullBeneficiary()                                  {return beneficiaryNull;}

    public String getTypeBeneficiary()                                      { if (typeBeneficiary==null) return ""; else if (typeBeneficiary.equals("null")) return ""; else return typeBeneficiary;}
    public void setTypeBeneficiary(String _typeBeneficiary)                        { typeBeneficiary=_typeBeneficiary; typeBeneficiaryModified=true; typeBeneficiaryNull=(typeBeneficiary==null);}
    public void setNullTypeBeneficiary()                                    { typeBeneficiary=null; typeBeneficiaryModified=true; typeBeneficiaryNull=true;}
    public boolean isNullTypeBeneficiary()                                  {return typeBeneficiaryNull;}

    /**
     * Builds a new object by replaying each column through its setter or setNull method, so every
     * column of the copy is marked modified. Calling insert() on the copy therefore writes all
     * columns, including the copied OPTIMIST_LOCK flag state.
     */
    public CensapVcBond copy() {
        CensapVcBond newObj = new CensapVcBond();
        if (idBondNull) newObj.setNullIdBond(); else newObj.setIdBond(getIdBond());
        if (idNodeNull) newObj.setNullIdNode(); else newObj.setIdNode(getIdNode());
        if (idDocumentNull) newObj.setNullIdDocument(); else newObj.setIdDocument(getIdDocument());
        // String columns are copied through their getters, so a value holding the literal text
        // "null" reaches the copy as an empty string. A real null goes through the setNull branch
        // instead.
        if (typeBondNull) newObj.setNullTypeBond(); else newObj.setTypeBond(getTypeBond());
        // Date columns use the Extended setters, which store the Date as given instead of passing
        // it through the helper again.
        if (initialDateNull) newObj.setNullInitialDate(); else newObj.setInitialDateExtended(getInitialDate());
        if (endDateNull) newObj.setNullEndDate(); else newObj.setEndDateExtended(getEndDate());
        if (obligatoryNull) newObj.setNullObligatory(); else newObj.setObligatory(getObligatory());
        if (indemnificationNull) newObj.setNullIndemnification(); else newObj.setIndemnification(getIndemnification());
        if (situationNull) newObj.setNullSituation(); else newObj.setSituation(getSituation());
        if (initialPeriodNull) newObj.setNullInitialPeriod(); else newObj.setInitialPeriodExtended(getInitialPeriod());
        if (endPeriodNull) newObj.setNullEndPeriod(); else newObj.setEndPeriodExtended(getEndPeriod());
        if (noteNull) newObj.setNullNote(); else newObj.setNote(getNote());
        if (limitQuotaNull) newObj.setNullLimitQuota(); else newObj.setLimitQuota(getLimitQuota());
        if (typeSowingNull) newObj.setNullTypeSowing(); else newObj.setTypeSowing(getTypeSowing());
        if (speciesNull) newObj.setNullSpecies(); else newObj.setSpecies(getSpecies());
        if (amountNull) newObj.setNullAmount(); else newObj.setAmount(getAmount());
        if (acquittedNull) newObj.setNullAcquitted(); else newObj.setAcquitted(getAcquitted());
        if (placeNull) newObj.setNullPlace(); else newObj.setPlace(getPlace());
        if (optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
        if (updateProgramNull) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(getUpdateProgram());
        if (updateUserNull) newObj.setNullUpdateUser(); else newObj.setUpdateUser(getUpdateUser());
        if (createDateNull) newObj.setNullCreateDate(); else newObj.setCreateDate(getCreateDate());
        if (updateDateNull) newObj.setNullUpdateDate(); else newObj.setUpdateDateExtended(getUpdateDate());
        if (beneficiaryNull) newObj.setNullBeneficiary(); else newObj.setBeneficiary(getBeneficiary());
        if (typeBeneficiaryNull) newObj.setNullTypeBeneficiary(); else newObj.setTypeBeneficiary(getTypeBeneficiary());
        return newObj;
    }

    /**
     * Called after a successful insert(), insertAll() or update() and at the end of
     * loadResultSet(). Afterwards the object matches the row, and update() runs nothing until a
     * setter is called.
     */
    protected void resetModifiedFlags()
    {
        idBondModified=false;
        idNodeModified=false;
        idDocumentModified=false;
        typeBondModified=false;
        initialDateModified=false;
        endDateModified=false;
        obligatoryModified=false;
        indemnificationModified=false;
        situationModified=false;
        initialPeriodModified=false;
        endPeriodModified=false;
        noteModified=false;
        limitQuotaModified=false;
        typeSowingModified=false;
        speciesModified=false;
        amountModified=false;
        acquittedModified=false;
        placeModified=false;
        optimistLockModified=false;
        updateProgramModified=false;
        updateUserModified=false;
        createDateModified=false;
        updateDateModified=false;
        beneficiaryModified=false;
        typeBeneficiaryModified=false;
    }

    /**
     * Called after delete(). Because every flag is then set, a later insert() on the same object
     * lists every column with its current value.
     */
    protected void setModifiedFlags()
    {
        idBondModified=true;
        idNodeModified=true;
        idDocumentModified=true;
        typeBondModified=true;
        initialDateModified=true;
        endDateModified=true;
        obligatoryModified=true;
        indemnificationModified=true;
        situationModified=true;
        initialPeriodModified=true;
        endPeriodModified=true;
        noteModified=true;
        limitQuotaModified=true;
        typeSowingModified=true;
        speciesModified=true;
        amountModified=true;
        acquittedModified=true;
        placeModified=true;
        optimistLockModified=true;
        updateProgramModified=true;
        updateUserModified=true;
        createDateModified=true;
        updateDateModified=true;
        beneficiaryModified=true;
        typeBeneficiaryModified=true;
    }

    /**
     * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK, binds their values
     * in the same order, and sets the local lock to 1. The column list and the binding block below
     * must test the same flags in the same order, because iIndex advances only for flagged
     * columns.
     */
    public boolean insert(Connection _connection)                 throws SQLException
    {
        // The numbers are only starting capacities; StringBuffer grows as needed.
        StringBuffer strColumns = new StringBuffer(327);
        StringBuffer strValues  = new StringBuffer(75);
        // Holds a space before the first column and a comma after it, so the lists come out as "
        // a,b,c" with no leading comma.
        char cFirstTime = ' ';

        // Supplies a creation time when the caller has not set one. As a result CREATE_DATE always
        // appears in the INSERT, so even an object with no other changes yields at least
        // CREATE_DATE and OPTIMIST_LOCK.
        if (! createDateModified) setCreateDate(new Date(System.currentTimeMillis()));

        // Column names are wrapped in double quotes, so under standard SQL identifier rules they
        // must match the table's names exactly, in upper case. For example, with only idBond and
        // note modified, the lists become "ID_BOND","NOTE","CREATE_DATE","OPTIMIST_LOCK" and
        // ?,?,?,?.
        if (idBondModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_BOND");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (idNodeModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_NODE");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (idDocumentModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_DOCUMENT");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (typeBondModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("TYPE_BOND");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (initialDateModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("INITIAL_DATE");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (endDateModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("END_DATE");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (obligatoryModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OBLIGATORY");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (indemnificationModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("INDEMNIFICATION");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (situationModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("SITUATION");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (initialPeriodModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("INITIAL_PERIOD");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (endPeriodModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("END_PERIOD");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (noteModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("NOTE");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (limitQuotaModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("LIMIT_QUOTA");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (typeSowingModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("TYPE_SOWING");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (speciesModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("SPECIES");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (amountModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("AMOUNT");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (acquittedModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ACQUITTED");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (placeModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("PLACE");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (updateProgramModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("UPDATE_PROGRAM");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (updateUserModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("UPDATE_USER");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (createDateModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("CREATE_DATE");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (updateDateModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("UPDATE_DATE");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (beneficiaryModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("BENEFICIARY");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        if (typeBeneficiaryModified) { strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("TYPE_BENEFICIARY");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';}
        // OPTIMIST_LOCK is appended without a flag test and is always the last placeholder; the
        // value 1 bound at the end of the try block fills it.
        strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';

        // The 38 covers the fixed INSERT, VALUES and bracket text around the two lists, as a
        // starting capacity.
        StringBuffer strSentence = new StringBuffer(38+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENSAP_VC_BOND(");strSentence.append(strColumns);strSentence.append(") VALUES (");
                strSentence.append(strValues);strSentence.append(")");


        PreparedStatement ps = null;
        int iIndex=1;
        java.sql.Timestamp lts_sqlDate;
        try
        {
            // Binding starts at parameter 1. In the example above, ID_BOND is bound to 1, NOTE to
            // 2, CREATE_DATE to 3 and the lock to 4.
            ps = _connection.prepareStatement(strSentence.toString());

            // Each block binds either the value or a typed NULL and only then advances iIndex. The
            // NUMERIC, VARCHAR, DATE and DOUBLE type codes used with setNull follow the kind of
            // each column.
            if (idBondModified)
            {
                if (idBondNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else ps.setLong(iIndex,idBond);
                iIndex++;
            }
            if (idNodeModified)
            {
                if (idNodeNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else ps.setLong(iIndex,idNode);
                iIndex++;
            }
            if (idDocumentModified)
            {
                if (idDocumentNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else ps.setLong(iIndex,idDocument);
                iIndex++;
            }
            if (typeBondModified)
            {
                if (typeBondNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,typeBond);
                iIndex++;
            }
            // A non-null date is converted to a Timestamp from its milliseconds, so the date and
            // any time portion are both sent. NULL is declared as Types.DATE.
            if (initialDateModified)
            {
                if (initialDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
                else
                {
                    lts_sqlDate = new java.sql.Timestamp(initialDate.getTime());
                    ps.setTimestamp(iIndex,lts_sqlDate);
                }
                iIndex++;
            }
            if (endDateModified)
            {
                if (endDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
                else
                {
                    lts_sqlDate = new java.sql.Timestamp(endDate.getTime());
                    ps.setTimestamp(iIndex,lts_sqlDate);
                }
                iIndex++;
            }
            // The boolean goes out as integer 1 or 0; loadResultSet() reads it back with
            // getBoolean.
            if (obligatoryModified)
            {
                if (obligatoryNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                {
                  if (obligatory) ps.setInt(iIndex,1);
                  else ps.setInt(iIndex,0);
                }
                iIndex++;
            }
            if (indemnificationModified)
            {
                if (indemnificationNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                {
                  if (indemnification) ps.setInt(iIndex,1);
                  else ps.setInt(iIndex,0);
                }
                iIndex++;
            }
            if (situationModified)
            {
                if (situationNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,situation);
                iIndex++;
            }
            if (initialPeriodModified)
            {
                if (initialPeriodNull) ps.setNull(iIndex,java.sql.Types.DATE);
                else
                {
                    lts_sqlDate = new java.sql.Timestamp(initialPeriod.getTime());
                    ps.setTimestamp(iIndex,lts_sqlDate);
                }
                iIndex++;
            }
            if (endPeriodModified)
            {
                if (endPeriodNull) ps.setNull(iIndex,java.sql.Types.DATE);
                else
                {
                    lts_sqlDate = new java.sql.Timestamp(endPeriod.getTime());
                    ps.setTimestamp(iIndex,lts_sqlDate);
                }
                iIndex++;
            }
            if (noteModified)
            {
                if (noteNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,note);
                iIndex++;
            }
            // limitQuota is the only column bound as a double.
            if (limitQuotaModified)
            {
                if (limitQuotaNull) ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else ps.setDouble(iIndex,limitQuota);
                iIndex++;
            }
            if (typeSowingModified)
            {
                if (typeSowingNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,typeSowing);
                iIndex++;
            }
            if (speciesModified)
            {
                if (speciesNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,species);
                iIndex++;
            }
            if (amountModified)
            {
                if (amountNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else ps.setLong(iIndex,amount);
                iIndex++;
            }
            if (acquittedModified)
            {
                if (acquittedNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,acquitted);
                iIndex++;
            }
            if (placeModified)
            {
                if (placeNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,place);
                iIndex++;
            }
            if (updateProgramModified)
            {
                if (updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,updateProgram);
                iIndex++;
            }
            if (updateUserModified)
            {
                if (updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,updateUser);
                iIndex++;
            }
            if (createDateModified)
            {
                if (createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
                else
                {
                    lts_sqlDate = new java.sql.Timestamp(createDate.getTime());
                    ps.setTimestamp(iIndex,lts_sqlDate);
                }
                iIndex++;
            }
            if (updateDateModified)
            {
                if (updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
                else
                {
                    lts_sqlDate = new java.sql.Timestamp(updateDate.getTime());
                    ps.setTimestamp(iIndex,lts_sqlDate);
                }
                iIndex++;
            }
            if (beneficiaryModified)
            {
                if (beneficiaryNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,beneficiary);
                iIndex++;
            }
            if (typeBeneficiaryModified)
            {
                if (typeBeneficiaryNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,typeBeneficiary);
                iIndex++;
            }

            // After every conditional block, iIndex points at the last placeholder, which belongs
            // to OPTIMIST_LOCK. A new row always starts at lock value 1.
            ps.setLong(iIndex,1);
            // The local lock is set before the statement runs. If executeUpdate throws, the object
            // already holds lock 1 and keeps its modified flags, including the defaulted
            // CREATE_DATE, so a retry builds the same statement.
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps!=null)
                ps.close();
        }

        // Reached only when the INSERT did not throw; the method returns true in every case that
        // does not throw.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes every column through the fixed SQL_INSERT_ALL statement whatever the modified flags
     * say. Columns never set go out as NULL, because the null flags start true. Unlike insert(),
     * it does not fill in CREATE_DATE, and it also sets the lock to 1.
     */
    public boolean insertAll(Connection _connection)                    throws SQLException
    {

        PreparedStatement ps = null;
        int iIndex=1;
        java.sql.Timestamp lts_sqlDate;
        try
        {
            // The binding order below matches the column order of SQL_INSERT_ALL one for one, from
            // ID_BOND at 1 to OPTIMIST_LOCK at 25.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idBondNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,idBond);
            iIndex++;
            if (idNodeNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,idNode);
            iIndex++;
            if (idDocumentNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,idDocument);
            iIndex++;
            if (typeBondNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,typeBond);
            iIndex++;
            if (initialDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
            else
            {
                lts_sqlDate = new java.sql.Timestamp(initialDate.getTime());
                ps.setTimestamp(iIndex,lts_sqlDate);
            }
            iIndex++;
            if (endDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
            else
            {
                lts_sqlDate = new java.sql.Timestamp(endDate.getTime());
                ps.setTimestamp(iIndex,lts_sqlDate);
            }
            iIndex++;
            if (obligatoryNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setInt(iIndex,(obligatory?1:0));
            iIndex++;
            if (indemnificationNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setInt(iIndex,(indemnification?1:0));
            iIndex++;
            if (situationNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,situation);
            iIndex++;
            if (initialPeriodNull) ps.setNull(iIndex,java.sql.Types.DATE);
            else
            {
                lts_sqlDate = new java.sql.Timestamp(initialPeriod.getTime());
                ps.setTimestamp(iIndex,lts_sqlDate);
            }
            iIndex++;
            if (endPeriodNull) ps.setNull(iIndex,java.sql.Types.DATE);
            else
            {
                lts_sqlDate = new java.sql.Timestamp(endPeriod.getTime());
                ps.setTimestamp(iIndex,lts_sqlDate);
            }
            iIndex++;
            if (noteNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,note);
            iIndex++;
            if (limitQuotaNull) ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else ps.setDouble(iIndex,limitQuota);
            iIndex++;
            if (typeSowingNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,typeSowing);
            iIndex++;
            if (speciesNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,species);
            iIndex++;
            if (amountNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,amount);
            iIndex++;
            if (acquittedNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,acquitted);
            iIndex++;
            if (placeNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,place);
            iIndex++;
            if (updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,updateProgram);
            iIndex++;
            if (updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,updateUser);
            iIndex++;
            if (createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
            else
            {
                lts_sqlDate = new java.sql.Timestamp(createDate.getTime());
                ps.setTimestamp(iIndex,lts_sqlDate);
            }
            iIndex++;
            if (updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
            else
            {
                lts_sqlDate = new java.sql.Timestamp(updateDate.getTime());
                ps.setTimestamp(iIndex,lts_sqlDate);
            }
            iIndex++;
            if (beneficiaryNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,beneficiary);
            iIndex++;
            if (typeBeneficiaryNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,typeBeneficiary);
            iIndex++;
            // iIndex is 25 here, the OPTIMIST_LOCK placeholder; each new row starts with lock 1,
            // as in insert().
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps!=null)
                ps.close();
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Writes only the modified columns plus a new lock value, matching the row by ID_BOND and the
     * lock value held locally. When nothing is modified it runs no SQL and still returns true. A
     * zero row count throws GcgcCorruptedRegisterException and leaves the object's state
     * unchanged.
     */
    public boolean update(Connection _connection)   throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(377);
        char cFirstTime = ' ';
        // Stays false unless at least one column flag is set. OPTIMIST_LOCK alone never counts, so
        // an object with no changes does not bump the lock.
        boolean hasColumnToUpdate=false;
        // The default of 1 is replaced inside the try block before it is bound.
        long lNextOptimistLock=1;

        if (idBondModified) { strSet.append(cFirstTime);strSet.append("ID_BOND");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (idNodeModified) { strSet.append(cFirstTime);strSet.append("ID_NODE");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (idDocumentModified) { strSet.append(cFirstTime);strSet.append("ID_DOCUMENT");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (typeBondModified) { strSet.append(cFirstTime);strSet.append("TYPE_BOND");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (initialDateModified) { strSet.append(cFirstTime);strSet.append("INITIAL_DATE");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (endDateModified) { strSet.append(cFirstTime);strSet.append("END_DATE");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (obligatoryModified) { strSet.append(cFirstTime);strSet.append("OBLIGATORY");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (indemnificationModified) { strSet.append(cFirstTime);strSet.append("INDEMNIFICATION");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (situationModified) { strSet.append(cFirstTime);strSet.append("SITUATION");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (initialPeriodModified) { strSet.append(cFirstTime);strSet.append("INITIAL_PERIOD");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (endPeriodModified) { strSet.append(cFirstTime);strSet.append("END_PERIOD");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (noteModified) { strSet.append(cFirstTime);strSet.append("NOTE");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (limitQuotaModified) { strSet.append(cFirstTime);strSet.append("LIMIT_QUOTA");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (typeSowingModified) { strSet.append(cFirstTime);strSet.append("TYPE_SOWING");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (speciesModified) { strSet.append(cFirstTime);strSet.append("SPECIES");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (amountModified) { strSet.append(cFirstTime);strSet.append("AMOUNT");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (acquittedModified) { strSet.append(cFirstTime);strSet.append("ACQUITTED");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (placeModified) { strSet.append(cFirstTime);strSet.append("PLACE");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (updateProgramModified) { strSet.append(cFirstTime);strSet.append("UPDATE_PROGRAM");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (updateUserModified) { strSet.append(cFirstTime);strSet.append("UPDATE_USER");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (createDateModified) { strSet.append(cFirstTime);strSet.append("CREATE_DATE");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (updateDateModified) { strSet.append(cFirstTime);strSet.append("UPDATE_DATE");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (beneficiaryModified) { strSet.append(cFirstTime);strSet.append("BENEFICIARY");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}
        if (typeBeneficiaryModified) { strSet.append(cFirstTime);strSet.append("TYPE_BENEFICIARY");strSet.append("=?");cFirstTime=','; hasColumnToUpdate=true;}

        // OPTIMIST_LOCK=? is always the last SET item. For example, with only note and amount
        // modified, the SET text is " NOTE=?,AMOUNT=?,OPTIMIST_LOCK=?".
        strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");strSet.append("=?");

        // When no column changed, the SET text built above is discarded, nothing is sent, the lock
        // and flags keep their values, and the method falls through to return true.
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(62+strSet.length());
            // The WHERE clause adds two more placeholders after the SET list. In the
            // note-and-amount example, parameters 1 and 2 are the new values, 3 is the next lock,
            // 4 is ID_BOND and 5 is the lock held locally.
            strSentence.append("UPDATE CENSAP_VC_BOND SET ");strSentence.append(strSet);strSentence.append(" WHERE ID_BOND=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex=1;
            java.sql.Timestamp lts_sqlDate;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idBondModified)
                {
                    if (idBondNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex,idBond);
                    iIndex++;
                }
                if (idNodeModified)
                {
                    if (idNodeNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex,idNode);
                    iIndex++;
                }
                if (idDocumentModified)
                {
                    if (idDocumentNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex,idDocument);
                    iIndex++;
                }
                if (typeBondModified)
                {
                    if (typeBondNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,typeBond);
                    iIndex++;
                }
                if (initialDateModified)
                {
                    if (initialDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else
                    {
                        lts_sqlDate = new java.sql.Timestamp(initialDate.getTime());
                        psUpdate.setTimestamp(iIndex,lts_sqlDate);
                    }
                    iIndex++;
                }
                if (endDateModified)
                {
                    if (endDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else
                    {
                        lts_sqlDate = new java.sql.Timestamp(endDate.getTime());
                        psUpdate.setTimestamp(iIndex,lts_sqlDate);
                    }
                    iIndex++;
                }
                if (obligatoryModified)
                {
                    if (obligatoryNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else
                    {
                      if (obligatory) psUpdate.setInt(iIndex,1);
                      else psUpdate.setInt(iIndex,0);
                    }
                    iIndex++;
                }
                if (indemnificationModified)
                {
                    if (indemnificationNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else
                    {
                      if (indemnification) psUpdate.setInt(iIndex,1);
                      else psUpdate.setInt(iIndex,0);
                    }
                    iIndex++;
                }
                if (situationModified)
                {
                    if (situationNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,situation);
                    iIndex++;
                }
                if (initialPeriodModified)
                {
                    if (initialPeriodNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else
                    {
                        lts_sqlDate = new java.sql.Timestamp(initialPeriod.getTime());
                        psUpdate.setTimestamp(iIndex,lts_sqlDate);
                    }
                    iIndex++;
                }
                if (endPeriodModified)
                {
                    if (endPeriodNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else
                    {
                        lts_sqlDate = new java.sql.Timestamp(endPeriod.getTime());
                        psUpdate.setTimestamp(iIndex,lts_sqlDate);
                    }
                    iIndex++;
                }
                if (noteModified)
                {
                    if (noteNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,note);
                    iIndex++;
                }
                if (limitQuotaModified)
                {
                    if (limitQuotaNull) psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
                    else psUpdate.setDouble(iIndex,limitQuota);
                    iIndex++;
                }
                if (typeSowingModified)
                {
                    if (typeSowingNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,typeSowing);
                    iIndex++;
                }
                if (speciesModified)
                {
                    if (speciesNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,species);
                    iIndex++;
                }
                if (amountModified)
                {
                    if (amountNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex,amount);
                    iIndex++;
                }
                if (acquittedModified)
                {
                    if (acquittedNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,acquitted);
                    iIndex++;
                }
                if (placeModified)
                {
                    if (placeNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,place);
                    iIndex++;
                }
                if (updateProgramModified)
                {
                    if (updateProgramNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,updateProgram);
                    iIndex++;
                }
                if (updateUserModified)
                {
                    if (updateUserNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,updateUser);
                    iIndex++;
                }
                if (createDateModified)
                {
                    if (createDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else
                    {
                        lts_sqlDate = new java.sql.Timestamp(createDate.getTime());
                        psUpdate.setTimestamp(iIndex,lts_sqlDate);
                    }
                    iIndex++;
                }
                if (updateDateModified)
                {
                    if (updateDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else
                    {
                        lts_sqlDate = new java.sql.Timestamp(updateDate.getTime());
                        psUpdate.setTimestamp(iIndex,lts_sqlDate);
                    }
                    iIndex++;
                }
                if (beneficiaryModified)
                {
                    if (beneficiaryNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,beneficiary);
                    iIndex++;
                }
                if (typeBeneficiaryModified)
                {
                    if (typeBeneficiaryNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,typeBeneficiary);
                    iIndex++;
                }

                // When the optimist lock value reaches 99 the next value will be 1
                if (optimistLock < 99)
                    lNextOptimistLock=optimistLock+1;
                else
                    lNextOptimistLock=1;

                // The lock cycles 1 to 99 and back: a local value of 98 binds 99, and 99 binds 1.
                // This new value fills the OPTIMIST_LOCK=? item in the SET list.
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                // The WHERE binds the current idBond field, so if setIdBond() was called since the
                // row was loaded, the row is looked up by the new key.
                psUpdate.setLong(iIndex,idBond);
                iIndex++;
                // The old lock value is matched here. If another writer has already updated the
                // row, its lock differs and no row is changed.
                psUpdate.setLong(iIndex,optimistLock);

                // Zero rows means the key does not exist or the lock no longer matches. The
                // exception leaves the local lock and modified flags as they were, since the lines
                // after the finally block are skipped.
                int iUpdatedRows = psUpdate.executeUpdate();
                if (iUpdatedRows==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_BOND");

            }
            finally
            {
                if (psUpdate!=null) psUpdate.close();
            }

            // The new lock value is stored only after the database accepted it, so the next
            // update() or delete() matches the row as it now stands.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row only if both key and lock still match, and throws
     * GcgcCorruptedRegisterException when no row matched. Afterwards all modified flags are set,
     * so the object still holds its values and a later insert() would write every column.
     */
    public boolean delete(Connection _connection)                           throws SQLException,GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex=1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,idBond);
            iIndex++;
            // The second placeholder of SQL_DELETE is the lock value last loaded, written or
            // advanced by this object.
            ps.setLong(iIndex,optimistLock);
            int iUpdatedRows = ps.executeUpdate();
            if (iUpdatedRows==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_BOND");
        }
        finally
        {
            if (ps!=null)
                ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object, or null when no row has that key, so callers must check for null.
     * The new object's modified flags are all clear, through loadResultSet().
     */
    public static CensapVcBond read(Connection _connection,long _idBond) throws SQLException
    {
        CensapVcBond refCensapVcBond = new CensapVcBond();
        PreparedStatement ps = null;
        int iIndex=1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idBond);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // Only the first row is read; since the query matches the key, at most one row is
        // expected.
        if (rs.next())
          refCensapVcBond.loadResultSet(rs);
        else refCensapVcBond = null;
        ps.close();
        return refCensapVcBond;
    }

    /**
     * Fills every field from the current row by column name and sets each null flag from wasNull()
     * right after the read it refers to. It then clears all modified flags, so the object counts
     * as unchanged. The caller positions the cursor; this method does not move it.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
idBond = _rs.getLong("ID_BOND");
idBondNull = _rs.wasNull();
idNode = _rs.getLong("ID_NODE");
idNodeNull = _rs.wasNull();
idDocument = _rs.getLong("ID_DOCUMENT");
idDocumentNull = _rs.wasNull();
typeBond = _rs.getString("TYPE_BOND");
typeBondNull = _rs.wasNull();
// getDate is called twice, and the wasNull() on the following line reports on the second call. A
// NULL column leaves the field null and the null flag true; otherwise a fresh Date is built from
// the milliseconds.
if (_rs.getDate("INITIAL_DATE")!=null)
  initialDate = new Date(_rs.getDate("INITIAL_DATE").getTime());
else initialDate=null;
initialDateNull = _rs.wasNull();
if (_rs.getDate("END_DATE")!=null)
  endDate = new Date(_rs.getDate("END_DATE").getTime());
else endDate=null;
endDateNull = _rs.wasNull();
// The numeric 1 or 0 written by insert() and update() is read back through JDBC getBoolean
// conversion; on NULL the value is false and wasNull() sets the flag.
obligatory = _rs.getBoolean("OBLIGATORY");
obligatoryNull = _rs.wasNull();
indemnification = _rs.getBoolean("INDEMNIFICATION");
indemnificationNull = _rs.wasNull();
situation = _rs.getString("SITUATION");
situationNull = _rs.wasNull();
if (_rs.getDate("INITIAL_PERIOD")!=null)
  initialPeriod = new Date(_rs.getDate("INITIAL_PERIOD").getTime());
else initialPeriod=null;
initialPeriodNull = _rs.wasNull();
if (_rs.getDate("END_PERIOD")!=null)
  endPeriod = new Date(_rs.getDate("END_PERIOD").getTime());
else endPeriod=null;
endPeriodNull = _rs.wasNull();
note = _rs.getString("NOTE");
noteNull = _rs.wasNull();
limitQuota = _rs.getDouble("LIMIT_QUOTA");
limitQuotaNull = _rs.wasNull();
typeSowing = _rs.getString("TYPE_SOWING");
typeSowingNull = _rs.wasNull();
species = _rs.getString("SPECIES");
speciesNull = _rs.wasNull();
amount = _rs.getLong("AMOUNT");
amountNull = _rs.wasNull();
acquitted = _rs.getString("ACQUITTED");
acquittedNull = _rs.wasNull();
place = _rs.getString("PLACE");
placeNull = _rs.wasNull();
// The lock read here is the value update() and delete() must match next, so a loaded object
// carries the row's current version.
optimistLock = _rs.getLong("OPTIMIST_LOCK");
optimistLockNull = _rs.wasNull();
updateProgram = _rs.getString("UPDATE_PROGRAM");
updateProgramNull = _rs.wasNull();
updateUser = _rs.getString("UPDATE_USER");
updateUserNull = _rs.wasNull();
if (_rs.getDate("CREATE_DATE")!=null)
  createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
else createDate=null;
createDateNull = _rs.wasNull();
if (_rs.getDate("UPDATE_DATE")!=null)
  updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
else updateDate=null;
updateDateNull = _rs.wasNull();
beneficiary = _rs.getString("BENEFICIARY");
beneficiaryNull = _rs.wasNull();
typeBeneficiary = _rs.getString("TYPE_BENEFICIARY");
typeBeneficiaryNull = _rs.wasNull();
        // Clearing the flags last means none of the assignments above counts as a change, even
        // though they bypass the setters.
        resetModifiedFlags();
    }

    /**
     * Runs a SELECT with the caller's _where and _sort text appended as written, and loads every
     * row into a new object in a Vector. Null or blank text adds no clause. For example,
     * "ID_NODE=5" and "INITIAL_DATE" give SELECT * FROM CENSAP_VC_BOND WHERE ID_NODE=5  ORDER BY
     * INITIAL_DATE.
     */
    public static Vector search(Connection _connection, String _where,String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENSAP_VC_BOND ";
        // trim() means a where text made only of spaces adds no clause at all.
        if (_where!=null && _where.trim().length()>0)
          query+="WHERE "+_where+" ";
        if (_sort!=null && _sort.trim().length()>0)
          query+=" ORDER BY "+_sort+" ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // An empty result gives an empty Vector, never null. Rows appear in the database's return
        // order, which _sort controls.
        Vector myCensapVcBondes = new Vector();
        while (ls_rs.next())
        {
          CensapVcBond myCensapVcBond = new CensapVcBond();
          myCensapVcBond.loadResultSet(ls_rs);
          myCensapVcBondes.addElement(myCensapVcBond);
        }
        ls_rs.close();
        myStatement.close();

        return myCensapVcBondes;
    }

    /**
     * Builds the same query as search() but returns a lazy iterator instead of loading every row.
     * The iterator takes over the open Statement and ResultSet, so the caller must call its
     * close() to release them.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where,String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENSAP_VC_BOND ";
        if (_where!=null && _where.trim().length()>0)
          query+="WHERE "+_where+" ";
        if (_sort!=null && _sort.trim().length()>0)
          query+=" ORDER BY "+_sort+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The SQLIterator constructor already advances to the first row, so hasNext() can answer
        // straight away.
        ISQLIterator itCensapVcBondes = new SQLIterator(ls_rs);
        return itCensapVcBondes;
    }

    /**
     * Counts the rows matching the optional _where text, which is appended as written; null or
     * blank counts the whole table.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_VC_BOND ";
        if (_where!=null && _where.trim().length()>0)
          query+="WHERE "+_where+" ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // An aggregate query without GROUP BY returns exactly one row, so next() is called without
        // a check.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Sums one column over the rows that match _where. Both the column name and the where text are
     * placed into the SQL as given. The result is read as a double.
     */
    private static double sumByCriteria(Connection _connection, String _where,String _columnName) throws SQLException
    {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENSAP_VC_BOND ";
        if (_where!=null && _where.trim().length()>0)
          query+="WHERE "+_where+" ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // When no rows match, or every value is NULL, SUM gives NULL and getDouble returns 0, so a
        // result of 0.0 does not distinguish an empty match from a real zero sum.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Runs an arbitrary one-argument aggregate named by _function over _columnName and returns the
     * raw value with two conversions. It returns null when the aggregate yields SQL NULL, for
     * example MAX over no matching rows.
     */
    private static Object functionByCriteria(Connection _connection, String _where,String _columnName,String _function) throws SQLException
    {
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSAP_VC_BOND ";
        if (_where!=null && _where.trim().length()>0)
          query+="WHERE "+_where+" ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result=null;
        if (ls_rs.next())
        {
          obj_result = ls_rs.getObject("CALCULATION");
          // BigDecimal results become Double and Timestamp results become java.sql.Date; any other
          // type, such as a String from MAX over a text column, is returned as the driver gave it.
          if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
          else if (obj_result instanceof java.sql.Timestamp) obj_result = new Date (((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Returns the largest value of the named column among matching rows, converted by
     * functionByCriteria(). It can be a Double, a Date, a String or null.
     */
    public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    /**
     * Returns the smallest value of the named column among matching rows, with the same
     * conversions and null result as maxByCriteria().
     */
    public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Draws the next value from the CENSAP_SEQ_VC_BOND sequence and assigns it through
     * setIdBond(), which marks the key modified and non-null so the next insert() includes it. If
     * the query returns no row, the key is left unchanged.
     */
    public void newId(Connection _connection) throws SQLException
    {
        java.sql.ResultSet rs=null;
        java.sql.Statement st=null;
        try
        {
            st = _connection.createStatement();
            // The sequence is read through a NEXTVAL select against DUAL, so every call consumes a
            // number even if the object is never inserted.
            rs = st.executeQuery("SELECT CENSAP_SEQ_VC_BOND.NEXTVAL FROM DUAL");
            if (rs.next())
            {
                setIdBond(rs.getLong(1));
            }
            rs.close();
        }
        finally
        {
            if (st!=null)
                st.close();
        }
    }

    /**
     * Same as newId(Connection) but borrows a connection from the Pool singleton for the one
     * query. The finally block hands it back even when the query throws.
     */
    public void newId() throws SQLException
    {
        Pool refPool=Pool.getInstance();
        Connection conn=null;
        try
        {
            conn=refPool.getConnection();
            newId(conn);
        }
        finally
        {
            // The connection goes back through freeConnection, not close, so the pool can reuse
            // it.
            if (conn!=null)
                refPool.freeConnection(conn);
        }
    }

    /**
     * A one-row look-ahead cursor over a ResultSet: ne records whether the cursor currently sits
     * on an unread row. Each next() builds a new CensapVcBond from that row and then advances, so
     * the objects returned never share state.
     */
    protected static class SQLIterator implements ISQLIterator
    {
       ResultSet rs;
       /**
        * True while rs is positioned on a row that next() has not yet returned; false once the
        * rows are exhausted.
        */
       boolean ne;

       public SQLIterator(ResultSet _rs) throws SQLException
       {
         rs=_rs;
         // Moving to the first row here lets hasNext() report an empty result at once, without
         // touching the ResultSet.
         ne=rs.next();
       }

       public boolean hasNext() throws SQLException
       {
         return ne;
       }

       /**
        * Loads the current row first and advances afterwards, so the row is read before the cursor
        * moves. Once the rows run out it throws NoSuchElementException instead of returning null.
        */
       public Object next() throws SQLException
       {
          if (hasNext())
          {
            CensapVcBond myCensapVcBond = new CensapVcBond();
            myCensapVcBond.loadResultSet(rs);
            // Records in advance whether another row exists; hasNext() returns this value until
            // the next call.
            ne=rs.next();
            return myCensapVcBond;
          }
          throw new java.util.NoSuchElementException();
       }

       /**
        * Closes the ResultSet and then the Statement that produced it, which searchIterator() left
        * open for the iterator. Both are found through rs, so the iterator needs no separate
        * reference to the Statement.
        */
       public void close() throws SQLException
       {
          Statement st = rs.getStatement();
          rs.close();
          st.close();
       }

    }



}
