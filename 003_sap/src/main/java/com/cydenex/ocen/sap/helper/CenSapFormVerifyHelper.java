package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.comun.helper.CenBdiFormulateData;
import com.cydenex.ocen.util.ObjectAnalyzer;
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
 * Contains various checks at form/System level
 *
 */
public class CenSapFormVerifyHelper
{
  /*************************/
  /**       ATTRIBUTES    **/
  /*************************/
  /* -------********* System calls parameters *******--------- */
  /** UserName for DB queries */
  private static String _strUserName = new String();
  /** User language */
  private static String _strLanguage = new String();
  /** User country, for locale purpose */
  private static String _strCountry = new String();
  /** User id, for DB query purpose */
  private static long _loUserId = 0;
  /** User profile, for DB query purpose */
  private static long _loProfileId = 0;

  /* -------********* Configuration parameters ********--------- */
  /** Node for the System query calls parameters */
  private static final String _NODE_QUERY_SYSTEM = "ocen.sap.query_system_call";
  /** System query call parameter: UserName for DB queries */
  private static final String _NODE_USER_NAME = "user_name";
  /** System query call parameter: User language */
  private static final String _NODE_LANGUAGE = "language_code";
  /** System query call parameter: User country */
  private static final String _NODE_COUNTRY = "country_code";
  /** System query call parameter: User id for query purpose (give permissions at DB) */
  private static final String _NODE_USER_ID = "user_id";
  /** System query call parameter: User profile for query purpose (give permissions at DB) */
  private static final String _NODE_PROFILE_ID = "profile_id";

  /** The designated modulo for DB role used while getting a connection */
  private static final String _MODULO = "SAP";
  
  /** Class name for logging traces */
  private static final String _CLASS_NAME = new CenSapFormVerifyHelper().getClass().getName();
  
  /** Posible result of the formulate delete process */
  private static final int _DELETE_ALLOWED = 0;
  /** Posible result of the formulate delete process */
  private static final int _DELETE_NOT_ALLOWED = 1;
  
  /** Database pool name */
  private static final String _DB_SAP = "dbcensap";

  /*************************/
  /**   PUBLIC METHODS    **/
  /*************************/

  /**
   * Description:
   *   Default constructor
   * Pre:
   *   none
   * Post:
   *   The xml configuration is loaded
   */
  public CenSapFormVerifyHelper()
  {
		// This also runs during class initialisation, because the static _CLASS_NAME initialiser
		// builds an instance. The static fields declared above it are set first and then
		// overwritten here.
		loadConfiguration();
  }
  
  /**
   * Description: Comprueba, para cada fórmula con código, si está en uso y por tanto no se puede borrar
   *
   * Pre:
   *   none
   * Post:
   *   Retorna una lista con el nombre del módulo en la posición 0 y, a continuación, un indicador
   *   por cada fórmula con código (0 se puede borrar, 1 en uso). Retorna null si ninguna fórmula tiene código.
   */
  public static ArrayList formulaDeleteCheck(ArrayList arr_DataInput) throws GcqsQuerySystemException, SQLException
  {
		long loIdForm   = 0;
		List returnList   = null;
    
    // The input must hold only CenBdiFormulateData objects, or the cast below throws
    // ClassCastException.
    int SIZE = arr_DataInput.size();
    
  	Pool   bdPool = null;
  	Connection connSAP = null;
    
    CenBdiFormulateData formula = null;
    
    
    try {
			bdPool = Pool.getInstance();
			// One pooled connection is shared by every in-use check in this call.
			connSAP = bdPool.getConnection( _DB_SAP, _CLASS_NAME );
      
	    //-------- Para componer el ArrayList de respuesta se incluye un indicador por cada fórmula con código ----------
	    //-------- En la posición 0 se mete el nombre del modulo a borrar                                      ----------
	    //-------- En el resto de posiciones,. 0 Borrar, 1 No borrado porque en uso.                           ----------
      
      for ( int i=0; i<SIZE; i++)
      {
        formula = (CenBdiFormulateData) arr_DataInput.get(i);

		    // Formulas without a code get no indicator. Position k after the module name therefore
		    // matches the k-th coded formula, not the k-th input entry.
		    if ( formula.get_Codfor() != null )
        {
          loIdForm = formula.get_Codfor();
          
          // The list is built only on the first coded formula, so null is returned when no formula
          // has a code.
          if ( returnList==null )
          {
            returnList = new ArrayList(0);
            returnList.add(0, _MODULO);  // Añadimos el nombre del módulo a borrar
          }
            
          if ( formulateInUse(loIdForm, connSAP) )
          {
            returnList.add(new Integer(_DELETE_NOT_ALLOWED));
          }
          else
          {
            returnList.add(new Integer(_DELETE_ALLOWED));
          }
        }
      }
    } 
    finally 
    {			
    	//----- Returns the connection to the database
    	if ( connSAP != null )
    	{
    		// Rolls back any uncommitted work before the connection goes back to the pool.
    		connSAP.rollback();
    		Pool.getInstance().freeConnection(_DB_SAP, _CLASS_NAME, connSAP);
    	}
    } 
    return (ArrayList) returnList ;
  }
  /**
   * Returns a String representation of this object
   * Pre:
   *   none
   * @return String: String representation of this object
   */
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }


  /*************************/
  /**  PRIVATE METHODS    **/
  /*************************/
  /**
   *
   * Description: loads the parameter configuration for the system
   * Pre:
   *   —
   * Post:
   *   Global parameters _strUserName, _strLanguage, _strCountry, _loUserId and _loProfileId are initialised
   */
  private static void loadConfiguration()
  {
    // Query identity comes from configuration, not from a user session. A non-numeric user_id or
    // profile_id makes parseLong throw and the constructor fail.
    _strUserName = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,_NODE_USER_NAME);
    _strLanguage = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,_NODE_LANGUAGE);
    _strCountry  = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,_NODE_COUNTRY);
    _loUserId    = Long.parseLong(Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,_NODE_USER_ID));
    _loProfileId = Long.parseLong(Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM,_NODE_PROFILE_ID));
  }
  

  
  /**
   * Description: Verifica si la fórmula que se pretende borrar está o no en uso
   * Pre:  
   * @return boolean: true si la fórmula está en uso
   */
  private static boolean formulateInUse( long loIdForm, Connection conn ) throws SQLException, GcqsQuerySystemException
  {
    //-------- Variable declaration
    boolean        lbInUse = false;
		List           vec_ArgumentsValues = null;
		List           vec_ArgumentsForQuery = null;
    
    String 				STR_METHOD_NAME;
		
		GcqsQuerySystem  querySystem = null;
		Vector           vec_Results = null;
    
    ResultSet 	rset = null;     // Con esto obtendremos el resultado de la query
    
    //-------- Inicializaciones
    vec_ArgumentsValues = new Vector(1);
    vec_ArgumentsForQuery = new Vector(1);
    
    //-------- Vemos si hay código de fórmula al que hacer referencia
		vec_ArgumentsForQuery.add(""+loIdForm);
		
    vec_ArgumentsValues.add(vec_ArgumentsForQuery);
		
    STR_METHOD_NAME  = "CENSAP_DeleteFormulateCheck";
    
			try
			{
				// Runs the check with the configured static identity and the one formula code
				// passed as text.
				querySystem = new GcqsQuerySystem( STR_METHOD_NAME, (Vector)vec_ArgumentsValues, _loUserId, _strUserName, _loProfileId, _strLanguage, _strCountry );    
				querySystem.setConnection(conn);
				querySystem.execute();
				vec_Results = querySystem.getResults();
				// The first result entry holds the ResultSet at index 1.
				rset = (ResultSet)((Vector)vec_Results.get(0)).get(1);
        
        rset.next();
        
        // getRow is 0 when next() found no row, so any matching row marks the formula as in use.
        if (rset.getRow()>0)
        {
          lbInUse = true;
        }
        else
        {
          lbInUse = false;
        }
      
			}
			catch( GcqsQuerySystemException e )
      {
        throw e;
      }
      finally
      {
        // Both are closed even when the query throws, result set first.
        if (rset != null)
        {
          rset.close();
        }
        if (querySystem != null)
        {
          querySystem.closeStatements();
        }
      }
      return lbInUse;

    
  }
}
