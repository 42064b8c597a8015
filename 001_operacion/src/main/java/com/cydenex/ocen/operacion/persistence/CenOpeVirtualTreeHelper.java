package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.helper.CenBdiVirtualTreeData;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Class CenOpeVirtualTreeHelper for check data to delete in a virtual tree
 */
public final class CenOpeVirtualTreeHelper {

	/**Variable to contain strUserName configuration param*/
	private static String _strUserName     = new String();
	/**Variable to contain strLanguage configuration param*/
	private static String _strLanguage     = new String();
	/**Variable to contain strCountry configuration param*/
	private static String _strCountry      = new String();
	/**Variable to contain loUserId configuration param*/
	private static long   _loUserId        = 0L;
	/**Variable to contain loProfileId configuration param*/
	private static long   _loProfileId     = 0L;

	/**Name constant for effect node of query system*/
    private static final String _NODE_QUERY_SYSTEM  = "ocen.operacion.processBG";
    /**Name constant for user name of query system*/
    private static final String _NODE_USER_NAME     = "user_name";
    /**Name constant for language code of query system*/
    private static final String _NODE_LANGUAGE      = "language_code";
    /**Name constant for country code of query system*/
    private static final String _NODE_COUNTRY       = "country_code";
    /**Name constant for user id of query system*/
    private static final String _NODE_USER_ID       = "user_id";
    /**Name constant for profile id of query system*/
    private static final String _NODE_PROFILE_ID    = "profile_id";

	/**Name constant of module for query system*/
	private static final String _MODULO = "OPE";

	/**
	 * Creating an instance here runs loadConfiguration during class initialization. This line must
	 * stay below the five configuration fields. Static initializers run in order, so any field
	 * declared after it would be reset to an empty string or 0 after loading.
	 */
	private static final String _CLASS_NAME = (new CenOpeVirtualTreeHelper()).getClass().getName();



	/**
	 * Constructor of the class
	 */
	public CenOpeVirtualTreeHelper(){
		// Every construction reloads the query-system settings into the shared static fields, so
		// all callers see the latest loaded values.
		loadConfiguration();
	}

	/**
	 * To check connected equipments in a virtual tree
	 * @param arr_DataInput data
	 *
	 * @return ArrayList   with the elements that can not be deleted
	 *
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 */
	public static ArrayList equipmentsDeleteCheck(ArrayList arr_DataInput)
	throws GcqsQuerySystemException, SQLException{



		 // Trees with a null id or a null element list are skipped. Returns null when no tree has
		 // blocking elements, including for an empty input.
		 long                    loIdTree                           = 0L      ;
		 List                    returnList                         = null    ;
		 List                    elementsCanNotDeleteInATreeList    = null    ;
		 List                    elementList                        = null    ;
		 int                     i                                  = 0       ;
		 int                     SIZE                               = arr_DataInput.size()        ;
		 Pool                    bdPool                             = null    ;
		 Connection              connOPE                            = null    ;
		 ArrayList               aux                                = null    ;
		 ArrayList               aux1                               = null    ;
		 CenBdiVirtualTreeData   virtualTree                        = null    ;


	    try{
			 bdPool = Pool.getInstance();
			 connOPE =  bdPool.getConnection("dbcenope", _CLASS_NAME);
			 for (i=0; i<SIZE; i++) {
 			    virtualTree = (CenBdiVirtualTreeData)arr_DataInput.get(i);
				if (!virtualTree.IsNullIdVirtualTree()) {
					loIdTree = virtualTree.getIdVirtualTree();
					if (!virtualTree.IsNullListIdElementVirtualTree()) {
						elementList = (ArrayList)virtualTree.getListIdElementVirtualTree();
						elementsCanNotDeleteInATreeList = virtualTreeDeleteCheck(loIdTree, elementList, connOPE);
		        		if(elementsCanNotDeleteInATreeList!=null) {
		        			// Only the first blocking result is wrapped, as [["OPE", result]], and
		        			// later ones are appended bare. Example: blocked trees 7 and 9 give
		        			// [[["OPE", [7, [12]]]], [9, [15, 16]]].
		        			if(returnList == null) {
		        				returnList = new ArrayList(0);
		        				aux = new ArrayList();
		        				aux1 = new ArrayList();
		        				aux.add(0, _MODULO);
		        				aux.add(elementsCanNotDeleteInATreeList);
		        				aux1.add(aux);
		        				returnList.add(aux1);
		        			} else {
		        				returnList.add(elementsCanNotDeleteInATreeList);
		        			}
		            	}
		        	}

			 }
		   }
	    }
		finally {
              // Rolled back rather than committed, so nothing done on this connection outlives the
              // check.
              connOPE.rollback();
              Pool.getInstance().freeConnection("dbcenope", _CLASS_NAME, connOPE);
		}

        return (ArrayList)returnList;
	}//end method equipmentsDeleteCheck

	/**
	 * To check connected equipments in a virtual tree
	 *
	 * @param loIdTree
	 * @param elementList
	 * @param conn
	 * @return list with id of elements can not delete in the electric tree
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 */
	private static ArrayList virtualTreeDeleteCheck(long loIdTree, List elementList, Connection conn)
	throws SQLException, GcqsQuerySystemException {

		 // Element ids must be Long objects. An element blocks deletion only when it has a
		 // virtual-tree entry and elementInUsed reports it in use. Tree 7 with element 12 in use
		 // and element 13 not gives [7, [12]]. Returns null when nothing blocks.
		 List      resultsList                = null    ;
		 List      elementCanNotEliminateList = null    ;
		 List      vec_ArgumentsValues        = null    ;
		 List      vec_ArgumentsForQuery      = null    ;
		 long      loElem                     = -1L     ;
		 int       i                          = 0       ;
		 int       SIZE                       = elementList.size()    ;
		 String strIdElemVirtual              = null    ;


		for (i=0; i<SIZE; i++) {
			loElem = ((Long)elementList.get(i)).longValue();
			vec_ArgumentsValues   = new Vector(1);
			vec_ArgumentsForQuery = new Vector(1);
			// One argument row holds the tree id first, then the element id, both as decimal
			// strings.
			vec_ArgumentsForQuery.add(""+loIdTree);
			vec_ArgumentsForQuery.add(""+loElem);
			vec_ArgumentsValues.add(vec_ArgumentsForQuery);
			strIdElemVirtual = getIdElementVirtual((Vector)vec_ArgumentsValues,conn);
			if(strIdElemVirtual != null) {
				// strIdElemVirtual igual a null se puede borrar
				if (elementInUsed(loElem+"",conn)) {
					if (elementCanNotEliminateList == null){
						elementCanNotEliminateList = new ArrayList(1);
						elementCanNotEliminateList.add(new Long(loElem));
					} else {
						elementCanNotEliminateList.add(new Long(loElem));
					}
				}
			}
		}
        if (elementCanNotEliminateList != null){
        	resultsList = new ArrayList(1);
        	resultsList.add(0,new Long(loIdTree));
        	resultsList.add(1,elementCanNotEliminateList);
        }
        return (ArrayList)resultsList;
	}


	/**
	 * To obtain the id for the element in the virtual tree
	 *
	 * @param vec_ArgumentsValues with the data
	 * @param conn
	 * @return String with the result
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 */
	private static String getIdElementVirtual(Vector vec_ArgumentsValues, Connection conn )
	throws GcqsQuerySystemException, SQLException {
		 // Reads ID_VIRTUAL from the first row of the first result set only. Returns null when the
		 // query finds no row.
		 GcqsQuerySystem      querySystem       = null    ;
		 List                 vec_Results       = null    ;
		 ResultSet            rset              = null    ;
		 String               strIdVirtual      = null    ;
		 final String         _STR_METHOD_NAME  = "CENBDT_GET_IDELEMARBOL_FROM_ARBOL_VIRTUAL_ELEM";

		try {
			querySystem = new GcqsQuerySystem(_STR_METHOD_NAME ,vec_ArgumentsValues,_loUserId,_strUserName,_loProfileId,_strLanguage,_strCountry);
			querySystem.setConnection(conn);
	    		querySystem.execute();
	    		vec_Results = querySystem.getResults();

			 rset = (java.sql.ResultSet)((Vector)vec_Results.get(0)).get(1);
			 if(rset.next())
			 {
				 strIdVirtual = rset.getString("ID_VIRTUAL");
			 }
		}
		finally {
			rset.close();
			querySystem.closeStatements();
        }
        return strIdVirtual;
	}


	/**
	 * To check if element is in used
	 *
	 * @param   strElemen   string to contain element code
	 * @param   conn        connection to BD
	 *
	 * @return  boolean     true if the element is in used
	 *
	 * @throws  GcqsQuerySystemException
	 * @throws  SQLException
	 */
	private static boolean elementInUsed(String strElemen, Connection conn)
	throws GcqsQuerySystemException, SQLException
	{
		 // True when any result set's first row has CONTADOR above zero. A result entry whose
		 // first slot is null counts as zero.
		 Vector               vec_ArgumentsValues       = new Vector(1)            ;
		 GcqsQuerySystem      querySystem               = null                   ;
		 List                 vec_Results               = null                   ;
		 boolean              booReturn                 = false                  ;
		 List                 vec_Aux                   = new Vector(1)          ;
		 java.sql.ResultSet   rs                        = null                   ;
		 long                 loContador                = 0L                     ;
		 final String         _STR_METHOD_NAME          = "CENOPE_DELETE_CHECK_VIRTUAL_TREE"   ;

		 List                 vec_ArgumentsForQuery1    = new Vector(1)          ;
			// argumentos:
			// [0] String id_elem
		 vec_ArgumentsForQuery1.add(strElemen);
		 vec_ArgumentsValues = new Vector(1);
		 vec_ArgumentsValues.add(vec_ArgumentsForQuery1);

		 try {

			 //Formateamos arraylist para método de consulta
			 querySystem = new GcqsQuerySystem(_STR_METHOD_NAME,vec_ArgumentsValues,_loUserId,_strUserName,_loProfileId,_strLanguage,_strCountry);
			 querySystem.setConnection(conn);
			 querySystem.execute();
			 vec_Results = querySystem.getResults();

			int _INT_VEC_RESULTS_SIZE = vec_Results.size();
		    for(int i=0;i<_INT_VEC_RESULTS_SIZE;i++)
		    {
		    	loContador = 0L;
		        vec_Aux.clear();
		        vec_Aux = (Vector)vec_Results.get(i);
				rs = (java.sql.ResultSet)vec_Aux.get(1);
				rs.next();
				if(vec_Aux.get(0) != null) {
					loContador = (rs.getLong("CONTADOR"));
				}
				if (loContador > 0) {
					booReturn = true;
				}
			}
		    rs.close();

	    }
		finally
		{
			querySystem.closeStatements();
        }
        return booReturn;
	}

	@Override
	public String toString(){
		return super.toString();
	}

	/**
	 * Method for load configuration data
	 */
	private static void loadConfiguration (){
	   _strUserName = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,_NODE_USER_NAME);
	   _strLanguage = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,_NODE_LANGUAGE);
	   _strCountry = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,_NODE_COUNTRY);
	   // Long.parseLong throws NumberFormatException for a missing or non-numeric user_id or
	   // profile_id. Since loading runs during class initialization, that makes the class fail to
	   // load.
	   _loUserId = Long.parseLong(Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,_NODE_USER_ID));
	   _loProfileId = Long.parseLong(Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,_NODE_PROFILE_ID));

	}

}//end class CenOpeVirtualTreeHelper
