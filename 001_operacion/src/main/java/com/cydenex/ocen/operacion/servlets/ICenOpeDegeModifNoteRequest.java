/*
 * Reads a note-change request as a tree of exchange structures. The top structure holds one
 * Descargo, and Descargo holds six typed fields that its getters read by position. A caller gets
 * the Descargo with getDescargo and then reads its fields; each existsX method turns an
 * InvalidRequest from its getter into false. The two date getters convert the stored value through
 * CenBdiTimeZoneHelper for the user of the Session in the per-thread SESSION. So writeSession must
 * run on the same thread, or on a parent before this thread was started, before those getters are
 * called.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeDegeModifNoteRequest extends isf.servlets.Request, isf.servlets.IValidable {
    public Descargo getDescargo() throws isf.servlets.InvalidRequest;
    public boolean existsDescargo();

public static class __CenOpeDegeModifNote__ extends isf.servlets.ExchangeStructure3
{
    
    /**
     * Slot returned by appendComplexDefinitions for the Descargo definition; getDescargo adds 0
     * because Descargo is the first and only entry of the array built in the constructor.
     */
    private int nInitialComplexDefinition;
    /**
     * This is static but held per thread, so writeSession replaces it for the calling thread.
     * The Descargo date getters take the current user's id from it.
     */
    static ThreadLocal<isf.servlets.Session> SESSION=new InheritableThreadLocal<isf.servlets.Session>()
    {
        // Runs when a thread reads SESSION with no value set by writeSession on it or inherited
        // from a parent, so readSession and the date getters get a new Session instead of null.
        protected isf.servlets.Session initialValue()
        {
            return new isf.servlets.Session();
        }
    };
    
    protected __CenOpeDegeModifNote__(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName,bRepeatable,bMandatory);
        isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
            new Descargo()
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeDegeModifNote__()
    {
        this("CenOpeDegeModifNote",false,false);
        // The arranger is installed only after the protected constructor has appended the
        // definitions, so that constructor alone leaves no arranger written by this class.
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    
    void writeSession(isf.servlets.Session session)
    {
        SESSION.set(session);
    };
    isf.servlets.Session readSession()
    {
        return SESSION.get();
    };
    
    public Descargo getDescargo() throws isf.servlets.InvalidRequest{
        // Reads instance 0 because Descargo is built non-repeatable; existsDescargo reports both a
        // null result and an InvalidRequest as false.
        return  (Descargo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    public boolean existsDescargo(){
        try
        {
            return getDescargo()!=null;
        }
        catch(isf.servlets.InvalidRequest ex)
        {
            return false;
        }
    }}
    
    public static class Descargo extends isf.servlets.ExchangeStructure3
    {
        
        private int nInitialField;
        
        protected Descargo(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName,bRepeatable,bMandatory);
            // Array order fixes the indexes the getters use, from cod_usuario_act at
            // nInitialField+0 to optimist_lock at +5, so inserting or reordering an entry shifts
            // every getter below.
            isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
                new isf.servlets.ExchangeVariable_String("cod_usuario_act","",  true),
                new isf.servlets.ExchangeVariable_DateTime("fec_fin_nota","" ),
                new isf.servlets.ExchangeVariable_DateTime("fec_nota", "" ),
                new isf.servlets.ExchangeVariable_Long("id_dege_descargo","",  true),
                new isf.servlets.ExchangeVariable_String("nota","" ),
                new isf.servlets.ExchangeVariable_Long("optimist_lock", "",  true)
            };
            nInitialField = appendFields(fields);
        }
        public Descargo()
        {
            this("descargo",false,false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        
        public String getCodUsuarioAct() throws isf.servlets.InvalidRequest{
            return (String) readFieldValue(fields[nInitialField+0],false);
        }
        public boolean existsCodUsuarioAct(){
            try
            {
                return getCodUsuarioAct()!=null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
    
        public java.util.Date getFecFinNota() throws isf.servlets.InvalidRequest{
            // Reads the raw date at index +1 and converts it for the id of the user in this
            // thread's SESSION; with no prior writeSession, that user comes from the Session made
            // by initialValue.
            return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance()
                .convertToServerDate((java.util.Date) readFieldValue(fields[nInitialField+1],false), __CenOpeDegeModifNote__.SESSION.get().getUser().getId()); 
        }
        public boolean existsFecFinNota(){
            try
            {
                return getFecFinNota()!=null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
    
        public java.util.Date getFecNota() throws isf.servlets.InvalidRequest{
            return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance()
            .convertToServerDate((java.util.Date) readFieldValue(fields[nInitialField+2],false), __CenOpeDegeModifNote__.SESSION.get().getUser().getId());	
        }
        public boolean existsFecNota(){
            try
            {
                return getFecNota()!=null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
    
        public long getIdDegeDescargo() throws isf.servlets.InvalidRequest{
            // The Long read here is unboxed into a primitive, so callers receive a plain long.
            return  ((Long) readFieldValue(fields[nInitialField+3],true)).longValue();
        }
        public boolean existsIdDegeDescargo(){
            try
            {
                // Only the absence of an InvalidRequest is tested, because a primitive long cannot
                // be compared with null.
                getIdDegeDescargo();
                return true;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
    
        public String getNota() throws isf.servlets.InvalidRequest{
            return (String) readFieldValue(fields[nInitialField+4],false);
        }
        public boolean existsNota(){
            try
            {
                return getNota()!=null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
    
        public long getOptimistLock() throws isf.servlets.InvalidRequest{
            return  ((Long) readFieldValue(fields[nInitialField+5],true)).longValue();
        }
        public boolean existsOptimistLock(){
            try
            {
                getOptimistLock();
                return true;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
    
    }
}
