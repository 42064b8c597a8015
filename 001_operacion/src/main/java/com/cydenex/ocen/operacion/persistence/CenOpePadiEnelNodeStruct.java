/*
 * Loads, for one reference node, the hierarchy above each node found beneath it (group, module,
 * company, station, unit and area) and keeps each combination as one entry that callers read by
 * index. The constructor does all the work: it runs a query-system method that lists the nodes
 * under the reference node, and only if that returns at least one row does it run a second method
 * that returns one row per branch with sixteen columns of ancestor data. Each row is copied into a
 * private holder, optionally filtered by whether its group id belongs to a given tree, and
 * appended to a list. After construction the object is only read, through index-based getters and
 * getNodesNumber, and any loading failure surfaces as a CenBusinessRuleException.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/*

Class: CenOpePadiEnelNodeStruct

@comments:

  This class is intented to be used as a "branch node structure" for an
  specific reference node. The constructor should be invoked with a valid
  node id. The object will hold the list of elements above the nodes found
  under the reference node (group, module, company, station, unit and area).

 */
public class CenOpePadiEnelNodeStruct {
    //Metodo y Query para la obtencion de los elementos de un nodo.
    private static final String _QS_COMUN_GET_ELEMENTS_UNDER_NODE_METHOD = "CENOPE_MET_PADI_ENEL_GET_ELEMENTS_UNDER_NODE";
    /**
     * The method name goes to the GcqsQuerySystem constructor and the query name to getResultSet
     * on the same object, so the two names of each pair must belong together.
     */
    private static final String _QS_COMUN_GET_ELEMENTS_UNDER_NODE_QUERY = "CENOPE_QRY_PADI_ENEL_GET_ELEMENTS_UNDER_NODE";
    //Metodo y Query para la obtencion de las relaciones jerarquicas de un nodo.
    private static final String _QS_COMUN_GET_ELEMENTS_UP_NODE_METHOD_PLUS =  "CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE_PLUS2";
    /**
     * Pair used by the second phase, which runs only when the first query returned rows; its
     * result columns are read by the _POS_* indexes below.
     */
    private static final String _QS_COMUN_GET_ELEMENTS_UP_NODE_QUERY_PLUS = "CENOPE_QRY_COMUN_GET_ELEMENTS_UP_NODE_PLUS2";

    //Posiciones para la informacion de un elemento del nodo.
    private static final int _POS_ID = 1; //Del contrato, Modulo, Estacion, ...
    /**
     * These are 1-based JDBC column indexes, as ResultSet.getString expects.
     */
    private static final int _POS_CODE = 2; //Del contrato, Modulo, Estacion, ...
    private static final int _POS_DESC = 3; //Del contrato, Modulo, Estacion, ...
    //Posiciones para la informacion de los elementos por encima del nodo.
    private static final int _POS_ID_GROUP = 1;
    /**
     * Like _POS_ID_GROUP, these are 1-based column indexes into each row of the up-node query, and
     * their order must match that query's select list.
     */
    private static final int _POS_COD_GROUP = 2;
    private static final int _POS_NOM_GROUP = 3;
    private static final int _POS_ID_MOD = 4;
    private static final int _POS_COD_MOD = 5;
    private static final int _POS_NOM_MOD = 6;
    /**
     * Company contributes only an id column, so the station columns start at 8 rather than
     * following a code/description pair.
     */
    private static final int _POS_COMPANY_ID = 7;  //Empresa
    private static final int _POS_ID_CEN = 8;
    private static final int _POS_COD_CEN = 9;
    private static final int _POS_NOM_CEN = 10;    
    private static final int _POS_ID_UNIT = 11;
    private static final int _POS_COD_UNIT = 12;
    private static final int _POS_NOM_UNIT = 13;
	
	/**
	 * Area fills the last three columns, 14 to 16.
	 */
	private static final int _POS_ID_AREA = 14;
    private static final int _POS_COD_AREA = 15;
    private static final int _POS_NOM_AREA = 16;
    
    /**
     * Keys used both as the error code and to look up the localized text in the error bundle given
     * to the constructor.
     */
    private static final String CEN_ERR_NO_DATA_FOUND_FOR_OPERATION = "NoDataFoundForOperation";   
    private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
    private static final String CEN_ERR_OPERATING_QSYSTEM = "ErrorWhileOperatingQuerySystem";
    private static final String CEN_ERR_REGISTER_MODIFIED = "RegisterWasModified";
    private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";    
    
    //Lista ppal de estructuras con los elementos de cada nodo.
    private ArrayList _lstBranchNodes = null;
    /**
     * Set to false once the branch list has been assigned after a successful load.
     */
    private boolean _bBranchNodesNull = true;
    /**
     * Cached size of _lstBranchNodes, taken once after loading; valid indexes for the getters run
     * from 0 to this value minus one.
     */
    private int _iBranchNodesNumber = 0;
    
    /**
     * A null lIdArbol is unboxed only when a second-query row has a non-null group id; the
     * resulting NullPointerException is converted into a CenBusinessRuleException. errorBundle
     * must be a CenOpeResourceBundle because the error paths cast it before reading the message.
     */
    public CenOpePadiEnelNodeStruct(CenRqHeaderData stHeader, long lRefNodeId, Long lIdArbol, String szTechCode, String strPeriodicidad,
                ResourceBundle errorBundle) throws CenBusinessRuleException {
        //Realize all the high level operations in the inner function: obtainNodeStructData
        obtainNodeStructData(stHeader, lRefNodeId, lIdArbol, szTechCode, strPeriodicidad, errorBundle);
    }
    
    /**
     * Two phases share one connection from the header: a gate query over the nodes under
     * lRefNodeId, then the ancestor query whose rows become the branch list. Instance fields are
     * assigned only after both phases succeed, so a constructed object always has a non-null list.
     */
    private void obtainNodeStructData(CenRqHeaderData stHeader, long lRefNodeId, Long lIdArbol, String szTechCode, String strPeriodicidad,
                        ResourceBundle errorBundle) throws CenBusinessRuleException {
        
        GcqsQuerySystem querySystem = null, querySystem2 = null;
        ResultSet rsetResultRegs = null, rsetUpNodes = null;
        Vector vListTipoElemento = null, vArgumentsList = null, vArgumentsQuery = null;
        boolean bIsInTree = false;
        // Used only to test whether a row's group id belongs to the tree lIdArbol when that id is
        // positive.
        CenOpePadiEnelHelper helper = new CenOpePadiEnelHelper();
        
        ArrayList lstTempBranchNodes = null;
        String szQSMethod = null, szQSQuery = null;
        String [] sListTipoElemento = null;
        // One-element array holding the group-net type code; the same array object is passed to
        // both queries.
        sListTipoElemento = new String[ 1 ];
        int iNumNodes = 0;
        // Collects column 1 of each gate-query row as a String, in result order.
        Vector vNodes = new Vector();
        String [] strNodes = null;
        String szExtractDatum = null;
        InlineCenOpeEnelStructData stTempBranch = null;
        Log logInstance = null;  //Loggger para los diferentes niveles de rastreo.
        
        // Both vectors are reused for the second query: vArgumentsList holds vArgumentsQuery as
        // its single element, and the query system receives that outer vector.
        vArgumentsList = new Vector(1);
        vArgumentsQuery = new Vector(1);
        vListTipoElemento = new Vector(1);
        lstTempBranchNodes = new ArrayList();
        logInstance = Log.getInstance();
        
        logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio del m\u00e9todo obtainNodeStructData. Id Nodo Referencia: [" + lRefNodeId + "]");
        
        try {
	
            //Obtiene los nodos que estan por debajo del nodo de referencia.
        	//Los argumentos son: (1) Tipo de elemento, (2) Niveles, (3) Periodicidad, (4) Id del nodo de referencia.
            sListTipoElemento[ 0 ] = CenOpeShared.getCodGroupNet();
            vArgumentsQuery.add( sListTipoElemento );
   			vArgumentsQuery.add( CenOpeShared.getLevelNodes() );
            vArgumentsQuery.add( strPeriodicidad );
    		vArgumentsQuery.add( Long.toString( lRefNodeId ) );
    		// Wrapping in an outer vector is the shape the GcqsQuerySystem constructor receives
    		// its arguments in.
    		vArgumentsList.addElement( vArgumentsQuery );

            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Par\u00e1metros QS obtenidos: [" + vArgumentsList.toString() + "]");

            //Execute the query system
            //Parametro 1: Nombre del query system que se desea ejecutar
            //Parametro 2: Vector que contiene, adicionalmente a los parametros por defecto
            //el valor de cada uno de los argumentos
            szQSMethod = _QS_COMUN_GET_ELEMENTS_UNDER_NODE_METHOD;
            szQSQuery = _QS_COMUN_GET_ELEMENTS_UNDER_NODE_QUERY;
            // User id, user name, profile id, language code and country code come from the request
            // header and are passed alongside the argument vector.
            querySystem = new GcqsQuerySystem( szQSMethod, vArgumentsList, stHeader.getUser().getId(),
                                                               stHeader.getUser().getName(), stHeader.getProfile().getId(),
                                                               stHeader.getLanguage().getLanguageCode(),
                                                               stHeader.getCountry().getCountryCode() );
            // The caller's connection is used; this method closes only result sets and statements,
            // so the connection stays with the caller.
            querySystem.setConnection( stHeader.getConn() );
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Objeto QuerySystem obtenido");

            querySystem.execute();
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: M\u00e9todo ejecutado. Par\u00e1metros: [" +  vArgumentsList.toString() + "]");

            // Get the result set of the query
            rsetResultRegs = querySystem.getResultSet( szQSQuery );
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: ResultSet obtenido");
            // Accumulates every non-null group id with a trailing comma, such as "12,15,", for the
            // trace at the end; ids of rows later skipped by the tree filter are included.
            String nodos = "";
            
            // Only the row count and column 1 are taken from the gate query.
            while (rsetResultRegs.next()) {
            	iNumNodes ++;
            	vNodes.add(rsetResultRegs.getString(1));

            }
            
            // Copies the collected ids into an array sized exactly iNumNodes.
            strNodes = new String[iNumNodes];
            for (int i=0; i<(iNumNodes); i++)
            {
            	strNodes[i] = (String) vNodes.get(i);
            }
            
            
            // The gate's ids are not passed on; the ancestor query receives the reference node id
            // again. With zero gate rows the ancestor query is skipped and the object ends with an
            // empty list and a count of 0, which is not an error.
            if (iNumNodes > 0) {
            	//Si hay nodos, se obtienen sus antecesores.
            	
            	vArgumentsQuery.clear();
                vArgumentsList.clear();
               
    			// Ancestor query order: type array, periodicity, reference node id as a String,
    			// then levels.
    			vArgumentsQuery.add( sListTipoElemento );
                vArgumentsQuery.add(strPeriodicidad);
    		    vArgumentsQuery.add( Long.toString( lRefNodeId ) );
    		    vArgumentsQuery.add( CenOpeShared.getLevelNodes() );
	
    		    vArgumentsList.add( vArgumentsQuery );
	
    		    szQSMethod = _QS_COMUN_GET_ELEMENTS_UP_NODE_METHOD_PLUS;
    		    szQSQuery = _QS_COMUN_GET_ELEMENTS_UP_NODE_QUERY_PLUS;
					// A separate query-system object keeps the gate query's result set open while
					// this one runs; both are closed in the finally block.
					querySystem2 = new GcqsQuerySystem(szQSMethod, vArgumentsList, stHeader.getUser().getId(), 
													   stHeader.getUser().getName(), stHeader.getProfile().getId(), 
													   stHeader.getLanguage().getLanguageCode(), 
													   stHeader.getCountry().getCountryCode());
					querySystem2.setConnection( stHeader.getConn() );
            		querySystem2.execute();
        		   	logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: M\u00e9todo ejecutado. Par\u00e1metros: [" +
            				              vArgumentsList.toString() + "]");
            		
					rsetUpNodes = querySystem2.getResultSet( szQSQuery );
					// Each row becomes one branch entry unless the tree filter below skips it.
					while (rsetUpNodes.next()) {
                        stTempBranch = new InlineCenOpeEnelStructData();
                        //Tipo ID
                        szExtractDatum = rsetUpNodes.getString( _POS_ID_GROUP );
                        // A null group id bypasses the tree check entirely, so the row is kept
                        // with its group id left at 0 and flagged as null.
                        if(szExtractDatum != null) {
                            
                            nodos = nodos + szExtractDatum + ",";
                            
                            // A positive tree id turns filtering on; zero or negative keeps every
                            // row.
                            if (lIdArbol > 0)
                            {
	                            // The group id String is parsed with new Long, so a non-numeric
	                            // value throws NumberFormatException, which the Throwable handler
	                            // converts; the helper receives the caller's connection and is
	                            // called once per row that has a group id.
	                            bIsInTree = helper.isInTree(new Long(szExtractDatum), lIdArbol, stHeader.getConn());
	                            if (bIsInTree) {
    	                            stTempBranch.setGroupId(new Long(szExtractDatum).longValue());
	                            }
	                            else
	                            {
	                            	// Skips the whole row: no other column is read and nothing is
	                            	// added. With rows for groups 12 (in the tree) and 15 (not),
	                            	// the list ends with one entry.
	                            	continue;
	                            }
                            }
                            else{
                                // Filtering is off, so the group id is stored as read.
                                stTempBranch.setGroupId(new Long(szExtractDatum).longValue());
                            }
                        }
                        //Tipo Codigo
                        szExtractDatum = rsetUpNodes.getString( _POS_COD_GROUP );
                        // The string setters also ignore null, so a null column leaves the field
                        // null and its flag true.
                        if(szExtractDatum != null)
                            stTempBranch.setGroupCode(szExtractDatum);
                        //Tipo Descripcion
                        szExtractDatum = rsetUpNodes.getString( _POS_NOM_GROUP );
                        if(szExtractDatum != null)
                            stTempBranch.setGroupDesc(szExtractDatum);
                        //Modulo ID
                        szExtractDatum = rsetUpNodes.getString( _POS_ID_MOD );
                        // Id columns are read as Strings and parsed; a null column leaves the id
                        // at 0 with its null flag still set, and a non-numeric one aborts the
                        // whole load through the Throwable handler.
                        if(szExtractDatum != null)
                            stTempBranch.setModuleId(new Long(szExtractDatum).longValue());
                        //Modulo Codigo
                        szExtractDatum = rsetUpNodes.getString( _POS_COD_MOD );
                        if(szExtractDatum != null)
                            stTempBranch.setModuleCode(szExtractDatum);
                        //Modulo Descripcion
                        szExtractDatum = rsetUpNodes.getString( _POS_NOM_MOD );
                        if(szExtractDatum != null)
                            stTempBranch.setModuleDesc(szExtractDatum);
	                    /*Empresa*/
	                    szExtractDatum = rsetUpNodes.getString( _POS_COMPANY_ID );
	                    if(szExtractDatum != null)
	                        stTempBranch.setCompanyId(new Long(szExtractDatum).longValue());
	                    /*Estacion (CEN) ID*/
	                    szExtractDatum = rsetUpNodes.getString( _POS_ID_CEN );
	                    if(szExtractDatum != null)
	                        stTempBranch.setStationId(new Long(szExtractDatum).longValue());
	                    /*Estacion (CEN) Codigo*/
	                    szExtractDatum = rsetUpNodes.getString( _POS_COD_CEN );
	                    if(szExtractDatum != null)
	                        stTempBranch.setStationCode(szExtractDatum);
	                    /*Estacion (CEN) Descripcion*/
	                    szExtractDatum = rsetUpNodes.getString( _POS_NOM_CEN );
	                    if(szExtractDatum != null)
	                        stTempBranch.setStationDesc(szExtractDatum);                        
	                    /*UNIDAD ID*/
	                    szExtractDatum = rsetUpNodes.getString( _POS_ID_UNIT );
	                    if(szExtractDatum != null)
	                        stTempBranch.setUnitId(new Long(szExtractDatum).longValue());
	                    /*UNIDAD CODIGO*/
	                    szExtractDatum = rsetUpNodes.getString( _POS_COD_UNIT );
	                    if(szExtractDatum != null)
	                        stTempBranch.setUnitCode(szExtractDatum);
	                    /*UNIDAD DESCRIPCION*/
	                    szExtractDatum = rsetUpNodes.getString( _POS_NOM_UNIT );
	                    if(szExtractDatum != null)
	                        stTempBranch.setUnitDesc(szExtractDatum);
	                    
						/*AREA ID*/
	                    szExtractDatum = rsetUpNodes.getString( _POS_ID_AREA );
	                    if(szExtractDatum != null)
	                        stTempBranch.setAreaId(new Long(szExtractDatum).longValue());
	                    /*AREA CODIGO*/
	                    szExtractDatum = rsetUpNodes.getString( _POS_COD_AREA );
	                    if(szExtractDatum != null)
	                        stTempBranch.setAreaCode(szExtractDatum);
	                    /*AREA DESCRIPCION*/
	                    szExtractDatum = rsetUpNodes.getString( _POS_NOM_AREA );
	                    if(szExtractDatum != null)
	                        stTempBranch.setAreaDesc(szExtractDatum);
	
						// List order is the ancestor query's row order minus the rows skipped by
						// the tree filter.
						lstTempBranchNodes.add(stTempBranch);
                    }
                    // The ancestor query's statements are closed as soon as its rows are read.
                    querySystem2.closeStatements(); //Cerrar los cursores y los RS
                    
                    
            }
                
            // Reached only when every step above succeeded, with either a filled list or an empty
            // one when the gate query had no rows.
            _lstBranchNodes = lstTempBranchNodes;
            _bBranchNodesNull = false;
            
            // The list is not modified after this point, so the cached count stays equal to its
            // size.
            _iBranchNodesNumber = _lstBranchNodes.size();
            // The gate query's statements are closed here on the normal path; the finally block
            // calls closeStatements again for both query systems.
            querySystem.closeStatements(); //Cerrar los cursores y los RS
            logInstance.trace(nodos);
        }
        catch (CenBusinessRuleException cebrex) {
            throw cebrex;
        }
        catch (GcqsQuerySystemException gqsex) 
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + gqsex.toString() + "]");
            // The message text comes from the error bundle through the CenOpeResourceBundle cast.
            throw Exception_helper.convertToCenBusinessRuleException(gqsex, -100,
                    CEN_ERR_OPERATING_QSYSTEM, ((CenOpeResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_QSYSTEM));
        }    
        catch (Throwable thr) 
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + thr.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(thr, -100,
                    CEN_ERR_EXECUTING_METHOD, ((CenOpeResourceBundle)errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
        }            
        finally
        {
            // Each resource is null-checked because an exception may occur before it was obtained.
            // Result sets are closed before the statements of their query systems.
            try{
                if (rsetResultRegs != null)
                    rsetResultRegs.close();
				if (rsetUpNodes != null)
					rsetUpNodes.close();
			    if (querySystem != null)
					querySystem.closeStatements();
			    if (querySystem2 != null)
			     	querySystem2.closeStatements();
            }
            catch(SQLException ex){
                // A failure while closing is logged with its message.
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error al desconectar el QS [" + ex.toString() + "]");
                Exception_helper.convertToCenBusinessRuleException(ex, -100,
                        CEN_ERR_EXECUTING_METHOD, ((CenOpeResourceBundle)errorBundle).getString(CEN_ERR_EXECUTING_METHOD));                
            }
            // Logged on every exit, after the resources are released.
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Recursos liberados"); 
        }
        // Reached only on success, since every handler above rethrows; reports how many branch
        // entries were kept.
        logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin del m\u00e9todo obtainNodeStructData. [" + _iBranchNodesNumber + "] Nodos obtenidos"); 
    }
    
    /*
    This sequence of functions returns the value of the corresponding iBranchIndex, so it MUST be between 0 and
     _iBranchNodesNumber-1. The "Id" functions return 0 if null was found as value and "szXXXX" functions return
     null if the equivalent value stored in the list is null.
     */
    public long getUnitId(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getUnitId(); }
    public String getUnitCode(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getUnitCode(); }
    public String getUnitDesc(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getUnitDesc(); }
    public long getStationId(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getStationId(); }
    public String getStationCode(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getStationCode(); }
    public String getStationDesc(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getStationDesc(); }
    public long getModuleId(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getModuleId(); }
    public String getModuleCode(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getModuleCode(); }
    public String getModuleDesc(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getModuleDesc(); }    
    /**
     * Returns 0 both when the row had no group id and, with filtering off, when the stored id is
     * 0.
     */
    public long getGroupId(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getGroupId(); }
    public String getGroupCode(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getGroupCode(); }
    public String getGroupDesc(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getGroupDesc(); }
    /**
     * Company has no code or description getter because the query row carries only its id.
     */
    public long getCompanyId(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getCompanyId(); }
    /**
     * Area getters read columns 14 to 16 of the stored row.
     */
    public long getAreaId(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getAreaId(); }
    public String getAreaCode(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getAreaCode(); }
    public String getAreaDesc(int iBranchIndex) { return ((InlineCenOpeEnelStructData)_lstBranchNodes.get(iBranchIndex)).getAreaDesc(); }
    /*
    This is the function to get the number of elements available in the pool.
     */
    public int getNodesNumber() { return _iBranchNodesNumber; }
    
    /**
     * Datos de los elementos por encima de un nodo.
     */
    private static class InlineCenOpeEnelStructData  {
        
        //Data.
        private long _lUnitId = 0;
        /**
         * Each value is paired with a flag that starts true and is cleared only by the matching
         * setter, so a real 0 or an unset value can be told apart.
         */
        private boolean _bUnitIdNull = true;
        /**
         * String fields start null with their flag true until a non-null value is set.
         */
        private String _szUnitCode = null;
        private boolean _bUnitCodeNull = true;
        private String _szUnitDesc = null;
        private boolean _bUnitDescNull = true;
        /**
         * Station fields follow the same value-plus-flag pattern as the unit fields.
         */
        private long _lStationId = 0;
        private boolean _bStationIdNull = true;
        private String _szStationCode = null;
        private boolean _bStationCodeNull = true;
        private String _szStationDesc = null;
        private boolean _bStationDescNull = true;
        /**
         * Module fields follow the same value-plus-flag pattern.
         */
        private long _lModuleId = 0;
        private boolean _bModuleIdNull = true;
        private String _szModuleCode = null;
        private boolean _bModuleCodeNull = true;
        private String _szModuleDesc = null;
        private boolean _bModuleDescNull = true;
        /**
         * Group fields follow the same pattern; groupId is the one value the outer loader may use
         * to skip a whole row.
         */
        private long _lGroupId = 0;
        private boolean _bGroupIdNull = true;
        private String _szGroupCode = null;
        private boolean _bGroupCodeNull = true;
        private String _szGroupDesc = null;
        private boolean _bGroupDescNull = true;
        /**
         * Company has only an id and its flag.
         */
        private long _lCompanyId = 0;
        private boolean _bCompanyIdNull = true;
        /**
         * Area fields follow the same pattern and are filled from the last three columns.
         */
        private long _lAreaId = 0;
        private boolean _bAreaIdNull = true;
        private String _szAreaCode = null;
        private boolean _bAreaCodeNull = true;
        private String _szAreaDesc = null;
        private boolean _bAreaDescNull = true;
        
        /***** UNITs *****/
        public void setUnitId(long lData) {
            // Id setters take a primitive, so every call marks the id as present, including a
            // value of 0.
            _lUnitId = lData;
            _bUnitIdNull = false;
        }
        public void setUnitCode(String szData) {
            // A null argument is ignored, leaving any earlier value and its flag unchanged rather
            // than clearing them.
            if(szData != null) {
                _szUnitCode = szData;
                _bUnitCodeNull = false;
            }
        }
        public void setUnitDesc(String szData) {
            if(szData != null) {
                _szUnitDesc = szData;
                _bUnitDescNull = false;
            }
        }	

        /**** Station(CEN) ****/
        public void setStationId(long lData) {
            // Same rule as setUnitId: any call marks the station id as present.
            _lStationId = lData;
            _bStationIdNull = false;
        }
        public void setStationCode(String szData) {
            // Null is ignored, as in setUnitCode.
            if(szData != null) {
                _szStationCode = szData;
                _bStationCodeNull = false;
            }
        }
        public void setStationDesc(String szData) {
            if(szData != null) {
                _szStationDesc = szData;
                _bStationDescNull = false;
            }
        }	

        /***** MODULEs *****/
        public void setModuleId(long lData) {
            // Any call marks the module id as present.
            _lModuleId = lData;
            _bModuleIdNull = false;
        }
        public void setModuleCode(String szData) {
            // Null is ignored, keeping any earlier module code.
            if(szData != null) {
                _szModuleCode = szData;
                _bModuleCodeNull = false;
            }
        }
        public void setModuleDesc(String szData) {
            if(szData != null) {
                _szModuleDesc = szData;
                _bModuleDescNull = false;
            }
        }	

        /***** GROUPs *****/
        public void setGroupId(long lData) {
            // Any call marks the group id as present.
            _lGroupId = lData;
            _bGroupIdNull = false;
        }
        public void setGroupCode(String szData) {
            // Null is ignored, keeping any earlier group code.
            if(szData != null) {
                _szGroupCode = szData;
                _bGroupCodeNull = false;
            }
        }
        public void setGroupDesc(String szData) {
            if(szData != null) {
                _szGroupDesc = szData;
                _bGroupDescNull = false;
            }
        }	

        /***** Company(Emp) *****/        
        public void setCompanyId(long lData) {
            // Any call marks the company id as present.
            _lCompanyId = lData;
            _bCompanyIdNull = false;
        }

        /*** AREA ***/
        public void setAreaId(long lData) {
            // Any call marks the area id as present.
            _lAreaId = lData;
            _bAreaIdNull = false;
        }
        public void setAreaCode(String szData) {
            // Null is ignored, keeping any earlier area code.
            if(szData != null) {
                _szAreaCode = szData;
                _bAreaCodeNull = false;
            }
        }
        public void setAreaDesc(String szData) {
            if(szData != null) {
                _szAreaDesc = szData;
                _bAreaDescNull = false;
            }
        }
        
        /*
        Functions to get values. Primitive types (like long) will return 0 if null was found.
         */
        /***** UNIT *****/
        public long getUnitId() { return _lUnitId; }
        /**
         * Returns null when no non-null code was set.
         */
        public String getUnitCode() { return _szUnitCode; }
        public String getUnitDesc() { return _szUnitDesc; }
	    /***** Station(CEN) *****/
	    public long getStationId() { return _lStationId; }
        /**
         * Returns null when no non-null station code was set.
         */
        public String getStationCode() { return _szStationCode; }
        public String getStationDesc() { return _szStationDesc; }
	    /***** MODULE *****/        
        public long getModuleId() { return _lModuleId; }
        /**
         * Returns null when no non-null module code was set.
         */
        public String getModuleCode() { return _szModuleCode; }
        public String getModuleDesc() { return _szModuleDesc; }
	/***** GROUP *****/
        public long getGroupId() { return _lGroupId; }
        /**
         * Returns null when no non-null group code was set.
         */
        public String getGroupCode() { return _szGroupCode; }
        public String getGroupDesc() { return _szGroupDesc; }                
	    /***** COMPANY(Emp) *****/
        public long getCompanyId() { return _lCompanyId; }

	    /**
	     * Returns 0 when setAreaId was never called.
	     */
	    public long getAreaId() { return _lAreaId; }
        public String getAreaCode() { return _szAreaCode; }
        public String getAreaDesc() { return _szAreaDesc; }                
        
        /*
        Functions to know of the value has been set by other function. Can be used to clear values stored in
         the structure if the 0 value is potentially a valid value to be stored.
         */
        /***** UNIT *****/
        public boolean getUnitIdIsNull() { return _bUnitIdNull; }
        /**
         * True until setUnitCode receives a non-null value, or again after initUnitCode.
         */
        public boolean getUnitCodeIsNull() { return _bUnitCodeNull; }
        public boolean getUnitDescIsNull() { return _bUnitDescNull; }
	/***** Station(CEN) *****/	
	    public boolean getStationIdIsNull() { return _bStationIdNull; }
        /**
         * True until setStationCode receives a non-null value.
         */
        public boolean getStationCodeIsNull() { return _bStationCodeNull; }
        public boolean getStationDescIsNull() { return _bStationDescNull; }	                
	/***** MODULE *****/	
	    public boolean getModuleIdIsNull() { return _bModuleIdNull; }
        /**
         * True until setModuleCode receives a non-null value.
         */
        public boolean getModuleCodeIsNull() { return _bModuleCodeNull; }
        public boolean getModuleDescIsNull() { return _bModuleDescNull; }        
	/***** GROUP *****/        
        public boolean getGroupIdIsNull() { return _bGroupIdNull; }
        /**
         * True until setGroupCode receives a non-null value.
         */
        public boolean getGroupCodeIsNull() { return _bGroupCodeNull; }
        public boolean getGroupDescIsNull() { return _bGroupDescNull; }                                
	    /***** COMPANY(Emp) *****/
        public boolean getCompanyIdIsNull() { return _bCompanyIdNull; }

	    /**
	     * True until setAreaId is called, or again after initAreaId.
	     */
	    public boolean getAreaIdIsNull() { return _bAreaIdNull; }
        public boolean getAreaCodeIsNull() { return _bAreaCodeNull; }
        public boolean getAreaDescIsNull() { return _bAreaDescNull; }        
	    
        /*
        Functions to initialize values of the structure. Any of them can be invoked separately, or all
         together through initAll. The init functions set the corresponding field to null, which can be
         used to clear a previously set value.
         */
        /*** UNIT ***/
        public void initUnitId() {
            // Restores the id to the same state as a new object: value 0 and flag true.
            _lUnitId = 0;
            _bUnitIdNull = true;
        }
        public void initUnitCode() {
            // Clearing this way is the only route back to null, because setUnitCode ignores a null
            // argument.
            _szUnitCode = null;
            _bUnitCodeNull = true;
        }
        public void initUnitDesc() {
            _szUnitDesc = null;
            _bUnitDescNull = true;
        }	

	/*** Station(CEN) ***/
        public void initStationId() {
            // Restores the station id to its initial 0 and null state.
            _lStationId = 0;
            _bStationIdNull = true;
        }
        public void initStationCode() {
            _szStationCode = null;
            _bStationCodeNull = true;
        }
        public void initStationDesc() {
            _szStationDesc = null;
            _bStationDescNull = true;
        }	
        /*** MODULE ***/
        public void initModuleId() {
            // Restores the module id to its initial 0 and null state.
            _lModuleId = 0;
            _bModuleIdNull = true;
        }
        public void initModuleCode() {
            _szModuleCode = null;
            _bModuleCodeNull = true;
        }
        public void initModuleDesc() {
            _szModuleDesc = null;
            _bModuleDescNull = true;
        }	
	/*** GROUP ***/
        public void initGroupId() {
            // Restores the group id to its initial 0 and null state.
            _lGroupId = 0;
            _bGroupIdNull = true;
        }
        public void initGroupCode() {
            _szGroupCode = null;
            _bGroupCodeNull = true;
        }
        public void initGroupDesc() {
            _szGroupDesc = null;
            _bGroupDescNull = true;
        }	
	/*** Company(Emp) ***/
        public void initCompanyId() {
            // Restores the company id to its initial 0 and null state.
            _lCompanyId = 0;
            _bCompanyIdNull = true;
        }
	
	/*** AREA ***/
	public void initAreaId() {
            // Restores the area id to its initial 0 and null state.
            _lAreaId = 0;
            _bAreaIdNull = true;
        }
        public void initAreaCode() {
            // Like initUnitCode, the only way to clear a set area code.
            _szAreaCode = null;
            _bAreaCodeNull = true;
        }
        public void initAreaDesc() {
            _szAreaDesc = null;
            _bAreaDescNull = true;
        }	
 
	
        /*
        Initializes all values.
         */
        public void initAll() {
            // Has the same effect as calling every init method, leaving the holder as if newly
            // constructed; a field added to the class must also be reset here.
            _lUnitId = 0;
            _bUnitIdNull = true;
            _szUnitCode = null;
            _bUnitCodeNull = true;
            _szUnitDesc = null;
            _bUnitDescNull = true;
            _lStationId = 0;
            _bStationIdNull = true;
            _szStationCode = null;
            _bStationCodeNull = true;
            _szStationDesc = null;
            _bStationDescNull = true;
    	    _lModuleId = 0;
            _bModuleIdNull = true;
            _szModuleCode = null;
            _bModuleCodeNull = true;
            _szModuleDesc = null;
            _bModuleDescNull = true;
            _lGroupId = 0;
            _bGroupIdNull = true;
            _szGroupCode = null;
            _bGroupCodeNull = true;
            _szGroupDesc = null;
            _bGroupDescNull = true;
            _lCompanyId = 0;
            _bCompanyIdNull = true;	    
            _lAreaId = 0;
            _bAreaIdNull = true;
            _szAreaCode = null;
            _bAreaCodeNull = true;
            _szAreaDesc = null;
            _bAreaDescNull = true;	        
        }

 	}//InlineCenOpeEnelStructData
    
}//CenOpePadiEnelNodeStruct
