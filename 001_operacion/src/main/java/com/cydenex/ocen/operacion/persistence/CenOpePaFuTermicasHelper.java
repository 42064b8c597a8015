/*
 * Writes a CenopePafuTermicas row and its child rows on the connection carried by the request
 * header. insertPaFuTermicas and updatePaFuTermicas follow the same path. Each resolves a central
 * code by climbing an element hierarchy through CenBdiSearchElementsHelper, copies every field
 * from CenOpePaFuTermicasData onto the persistence object, and writes it. Each then writes mill,
 * step, consumption and start-type children keyed by the record id. Two switches in CenOpeShared
 * gate the fuel-group code, the consumption upserts, the start-type tables and a restamp of other
 * pending rows of the same group. Start-type children need the id that insertTipoArr returns, so
 * that row is written first; on update, deleteRegTables clears the old start-type tree before it
 * is rebuilt.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuTermicasRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Has no fields. Every method works only from its arguments and the header's connection, and
 * builds the helpers it needs on each call, so no state carries over between calls.
 */
public class CenOpePaFuTermicasHelper {

  /**
   * Creates a new record from paFuTermicasData and returns what the persistence insert reported.
   * The data object, the header user and the connection are dereferenced without checks, so they
   * must not be null. Child rows are written whatever insert returned. Only the sibling restamp at
   * the end depends on that result. errorBundle is used only on the database-error path, where it
   * is cast to CenOpeResourceBundle.
   */
  public boolean insertPaFuTermicas (CenOpeRqHeaderData header, CenOpePaFuTermicasData paFuTermicasData, ResourceBundle errorBundle)
  throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException, InvalidResult, InvalidRequest {

	    // Holds the boolean returned by insert(). It alone decides whether the sibling restamp
	    // runs, and it is the method's return value; the child and sibling writes never change it.
	    boolean bInsert = false;
	    // The three child helpers are created once per call and reused for every mill, step and
	    // consumption entry in the loops after the main insert.
	    CenOpePaFuEscalonesTermHelper escalonesHelper = new CenOpePaFuEscalonesTermHelper();
	    CenOpePaFuMolinosHelper molinosHelper = new CenOpePaFuMolinosHelper();
	    CenOpePaFuConsumosTermHelper consumosHelper = new CenOpePaFuConsumosTermHelper();
	    // This variable starts as the new record but is reassigned inside the sibling loop. After
	    // that loop it refers to the last sibling, so any later code that needs the new record's
	    // values must read them before the loop.
	    CenopePafuTermicas paFuTermicasPersistence = null;
	    // Receives the WHERE clause for the sibling search. It is built only when the restamp
	    // branch runs.
	    String sWhere = null;
	    // Receives the sibling rows returned by CenopePafuTermicas.search.
	    List vList = null;
	    // Receives the id of each start-type row inserted by insertTipoArr. The four child inserts
	    // for that start type run only when this id is greater than zero.
	    long lIdTipoArr = 0;

	    try{

	    	// The current date is read once through the header and reused for the edit date, the
	    	// audit timestamp and the sibling stamps. Every row written in this call therefore
	    	// carries the same instant.
	    	Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

	    	paFuTermicasPersistence = new CenopePafuTermicas();
	    	// newId reserves the primary key on the header's connection before any field is set,
	    	// because the child rows written after the insert need this id as their parent key.
	    	paFuTermicasPersistence.newId(header.getConn());
	    	// Copies the new key back into the input object. This is needed because the start-type
	    	// loop reads the parent id from paFuTermicasData.getIdPafuTermicas(), not from the
	    	// persistence object. It also lets the caller see the id that was assigned.
	    	paFuTermicasData.setIdPafuTermicas(paFuTermicasPersistence.getIdPafuTermicas());

	    	// The report type id and the group code are taken as given. The group code also seeds
	    	// the hierarchy climb below.
	    	paFuTermicasPersistence.setIdPafuTiposInforme(paFuTermicasData.getIdPafuTiposInforme());
	    	paFuTermicasPersistence.setCodGrupo(paFuTermicasData.getCodGrupo());
	    	
	        // The element lookups take a different header type, so language, profile, user,
	        // country and the same Connection are copied across. The lookups therefore run on the
	        // connection that the writes use.
	        CenRqHeaderData bdiheader =new CenRqHeaderData();
	        bdiheader.setLanguage(header.getLanguage());
	        bdiheader.setProfile(header.getProfile());
	        bdiheader.setUser(header.getUser());
	        bdiheader.setCountry(header.getCountry());
	        bdiheader.setConn(header.getConn());
	        
	        // One search helper and one search-data object are reused for every lookup. Each step
	        // overwrites the identifier type, the identifier, the company and the characteristic
	        // before calling getGeneralCharact, so no value leaks from the previous query.
	        CenBdiSearchElementsHelper SearchElementsHelper =  new CenBdiSearchElementsHelper();
	        CenBdiSearchElementsData SearchElementsData = new CenBdiSearchElementsData();
	        // The empty Vector is only a placeholder. Every getGeneralCharact call replaces it.
	        Vector vResult = new Vector();
	        //Buscamos el código funcional
	        SearchElementsData.setIdentifType("3");
	        // Starting lookup: the group code as identifier type "3", company "1", characteristic
	        // "7". Element 1 of the result is taken as the starting code. A result with fewer than
	        // two elements makes elementAt throw ArrayIndexOutOfBoundsException, which this method
	        // does not catch.
	        SearchElementsData.setIdentif(paFuTermicasData.getCodGrupo());
	        SearchElementsData.setCompany("1");
	        SearchElementsData.setIdCharGeneral("7");
	        vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
	        String codFuntional = (String)vResult.elementAt(1);
	        // lastCode remembers the most recent code that was not "-1". When the climb ends on
	        // "-1", the final lookup still runs against a real code instead of the stop value.
	        String lastCode = codFuntional;
	        //Buscamos el tipo de objeto asociado al código funcional.
	        SearchElementsData.setIdentifType("1");
	        SearchElementsData.setIdentif(codFuntional);
	        SearchElementsData.setCompany("1");
	        SearchElementsData.setIdCharGeneral("3");
	        vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
	        // Type lookups read element 0 of the result, while the code and parent lookups read
	        // element 1. The loop below compares this element-0 value with "CEN".
	        String ElementTypeCode = (String)vResult.elementAt(0);
	        //Mientras no encontremos el 'Centro Egecero'
	        while((!ElementTypeCode.equals("CEN") && !codFuntional.equals("-1"))){
	        	//Buscamos el objeto antecesor
	        	SearchElementsData.setIdentifType("1");
	        	// Each pass of the enclosing loop climbs one level. It asks for characteristic
	        	// "11" of the current code, turns that answer back into a code with the
	        	// characteristic "7" lookup, and refreshes the type. Trace: the group yields code
	        	// A of type X, A yields parent id P, and P yields code B of type "CEN". The loop
	        	// stops with lastCode = B. The loop has no pass counter; it ends only on "CEN" or
	        	// on a "-1" code.
	        	SearchElementsData.setIdentif(codFuntional);
	        	SearchElementsData.setCompany("1");
	        	SearchElementsData.setIdCharGeneral("11");
	        	vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
	        	// The characteristic "11" answer for the current code, element 1. It becomes the
	        	// identifier for the next code lookup, which is the same query used to start the
	        	// climb.
	        	String IdSecElements = (String)vResult.elementAt(1);
	        	
	        	//Buscamos el código funcional del objeto antecedente.
	        	SearchElementsData.setIdentifType("3");
		        // This is the same type-"3", characteristic-"7" query that started the climb, now
		        // applied to the id just obtained. Its element 1 replaces codFuntional, which is
		        // what the loop condition tests for "-1".
		        SearchElementsData.setIdentif(IdSecElements);
		        SearchElementsData.setCompany("1");
		        SearchElementsData.setIdCharGeneral("7");
		        vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
		        codFuntional = (String)vResult.elementAt(1);
		        
		   
		        //Buscamos el tipo de objeto asociado al código funcional.
	        	if(!codFuntional.equals("-1")){
	        		// The type is refreshed and lastCode moved only for a real code. When the code
	        		// comes back as "-1", ElementTypeCode keeps its previous value and the "-1"
	        		// half of the loop condition ends the climb. "-1" is therefore never used as a
	        		// query identifier.
	        		lastCode = codFuntional;
	        		SearchElementsData.setIdentifType("1");
	        		SearchElementsData.setIdentif(codFuntional);
	        		SearchElementsData.setCompany("1");
	        		SearchElementsData.setIdCharGeneral("3");
	        		vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
	        		ElementTypeCode = (String)vResult.elementAt(0);
	        	}
	        }
	        //Obtenemos el código BDI del padre
	    	SearchElementsData.setIdentifType("1");
    		// Ends the climb with the same characteristic "11" query the loop uses, on the last
    		// real code reached. Element 1 of the answer is what gets stored as the central code.
    		SearchElementsData.setIdentif(lastCode);
    		SearchElementsData.setCompany("1");
    		SearchElementsData.setIdCharGeneral("11");
    		vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
    		String IdSecElements = (String)vResult.elementAt(1);
    		
    		// The central code is computed from the hierarchy on every insert, never taken from
    		// the input object.
    		paFuTermicasPersistence.setCodCentral(IdSecElements);
    		
	    	// A new record starts with no application timestamp, revision 0, edit date now and no
	    	// responsible user. The sibling search later selects rows in this same pending state
	    	// (FEC_HOR_APLICACION_TS IS NULL).
	    	paFuTermicasPersistence.setNullFecHorAplicacionTs();
	    	paFuTermicasPersistence.setNumRevision(0);
	    	paFuTermicasPersistence.setFecEdicion(fecHorActual);
	    	paFuTermicasPersistence.setNullCodUsuResponsable();

	    	// Every write path in this class leaves IndDesactualizado true when it stores a row:
	    	// the new record, the updated record and each restamped sibling.
	    	paFuTermicasPersistence.setIndDesactualizado(true);


	    	// For each nullable field from here through cosOmArr, a value is copied when present
	    	// and setNullX is called when it is absent. The stored column therefore mirrors the
	    	// input exactly, including explicit nulls.
	    	if(paFuTermicasData.getNumCapAbPc()==null)
	    		paFuTermicasPersistence.setNullNumCapAbPc();
	    	else
	    		paFuTermicasPersistence.setNumCapAbPc(paFuTermicasData.getNumCapAbPc());
	    	if(paFuTermicasData.getNumCapAbMt()==null)
	    		paFuTermicasPersistence.setNullNumCapAbMt();
	    	else
	    		paFuTermicasPersistence.setNumCapAbMt(paFuTermicasData.getNumCapAbMt());
	    	if(paFuTermicasData.getNumCapAbMc()==null)
	    		paFuTermicasPersistence.setNullNumCapAbMc();
	    	else
	    		paFuTermicasPersistence.setNumCapAbMc(paFuTermicasData.getNumCapAbMc());
	    	if(paFuTermicasData.getNumProRePc()==null)
	    		paFuTermicasPersistence.setNullNumProRePc();
	    	else
	    		paFuTermicasPersistence.setNumProRePc(paFuTermicasData.getNumProRePc());
	    	if(paFuTermicasData.getNumProReMc()==null)
	    		paFuTermicasPersistence.setNullNumProReMc();
	    	else
	    		paFuTermicasPersistence.setNumProReMc(paFuTermicasData.getNumProReMc());
	    	if(paFuTermicasData.getNumProReMt()==null)
	    		paFuTermicasPersistence.setNullNumProReMt();
	    	else
	    		paFuTermicasPersistence.setNumProReMt(paFuTermicasData.getNumProReMt());
	    	if(paFuTermicasData.getNumTaCfriaTfria()==null)
	    		paFuTermicasPersistence.setNullNumTaCfriaTfria();
	    	else
	    		paFuTermicasPersistence.setNumTaCfriaTfria(paFuTermicasData.getNumTaCfriaTfria());
	    	if(paFuTermicasData.getNumTaCfriaTtemp()==null)
	    		paFuTermicasPersistence.setNullNumTaCfriaTtemp();
	    	else
	    		paFuTermicasPersistence.setNumTaCfriaTtemp(paFuTermicasData.getNumTaCfriaTtemp());
	    	if(paFuTermicasData.getNumTaCfriaTcal()==null)
	    		paFuTermicasPersistence.setNullNumTaCfriaTcal();
	    	else
	    		paFuTermicasPersistence.setNumTaCfriaTcal(paFuTermicasData.getNumTaCfriaTcal());
	    	if(paFuTermicasData.getNumTaCembTfria()==null)
	    		paFuTermicasPersistence.setNullNumTaCembTfria();
	    	else
	    		paFuTermicasPersistence.setNumTaCembTfria(paFuTermicasData.getNumTaCembTfria());;
	    	if(paFuTermicasData.getNumTaCembTtemp()==null)
	    		paFuTermicasPersistence.setNullNumTaCembTtemp();
	    	else
	    		paFuTermicasPersistence.setNumTaCembTtemp(paFuTermicasData.getNumTaCembTtemp());;
	    	if(paFuTermicasData.getNumTaCembTcal()==null)
	    		paFuTermicasPersistence.setNullNumTaCembTcal();
	    	else
	    		paFuTermicasPersistence.setNumTaCembTcal(paFuTermicasData.getNumTaCembTcal());;
	    	if(paFuTermicasData.getNumTaCcalTfria()==null)
	    		paFuTermicasPersistence.setNullNumTaCcalTfria();
	    	else
	    		paFuTermicasPersistence.setNumTaCcalTfria(paFuTermicasData.getNumTaCcalTfria());;
	    	if(paFuTermicasData.getNumTaCcalTtemp()==null)
	    		paFuTermicasPersistence.setNullNumTaCcalTtemp();
	    	else
	    		paFuTermicasPersistence.setNumTaCcalTtemp(paFuTermicasData.getNumTaCcalTtemp());;
	    	if(paFuTermicasData.getNumTaCcalTcal()==null)
	    		paFuTermicasPersistence.setNullNumTaCcalTcal();
	    	else
	    		paFuTermicasPersistence.setNumTaCcalTcal(paFuTermicasData.getNumTaCcalTcal());;
	    	if(paFuTermicasData.getNumEa1afPot()==null)
	    		paFuTermicasPersistence.setNullNumEa1afPot();
	    	else
	    		paFuTermicasPersistence.setNumEa1afPot(paFuTermicasData.getNumEa1afPot());;
	    	if(paFuTermicasData.getNumEa1afEne()==null)
	    		paFuTermicasPersistence.setNullNumEa1afEne();
	    	else
	    		paFuTermicasPersistence.setNumEa1afEne(paFuTermicasData.getNumEa1afEne());;
	    	if(paFuTermicasData.getNumEa2afPot()==null)
	    		paFuTermicasPersistence.setNullNumEa2afPot();
	    	else
	    		paFuTermicasPersistence.setNumEa2afPot(paFuTermicasData.getNumEa2afPot());;
	    	if(paFuTermicasData.getNumEa2afEne()==null)
	    		paFuTermicasPersistence.setNullNumEa2afEne();
	    	else
	    		paFuTermicasPersistence.setNumEa2afEne(paFuTermicasData.getNumEa2afEne());
	    	if(paFuTermicasData.getNumEa3afPot()==null)
	    		paFuTermicasPersistence.setNullNumEa3afPot();
	    	else
	    		paFuTermicasPersistence.setNumEa3afPot(paFuTermicasData.getNumEa3afPot());;
	    	if(paFuTermicasData.getNumEa3afEne()==null)
	    		paFuTermicasPersistence.setNullNumEa3afEne();
	    	else
	    		paFuTermicasPersistence.setNumEa3afEne(paFuTermicasData.getNumEa3afEne());;
	    	if(paFuTermicasData.getNumEa4afPot()==null)
	    		paFuTermicasPersistence.setNullNumEa4afPot();
	    	else
	    		paFuTermicasPersistence.setNumEa4afPot(paFuTermicasData.getNumEa4afPot());;
	    	if(paFuTermicasData.getNumEa4afEne()==null)
	    		paFuTermicasPersistence.setNullNumEa4afEne();
	    	else
	    		paFuTermicasPersistence.setNumEa4afEne(paFuTermicasData.getNumEa4afEne());;
	    	if(paFuTermicasData.getNumEa1atPot()==null)
	    		paFuTermicasPersistence.setNullNumEa1atPot();
	    	else
	    		paFuTermicasPersistence.setNumEa1atPot(paFuTermicasData.getNumEa1atPot());;
	    	if(paFuTermicasData.getNumEa1atEne()==null)
	    		paFuTermicasPersistence.setNullNumEa1atEne();
	    	else
	    		paFuTermicasPersistence.setNumEa1atEne(paFuTermicasData.getNumEa1atEne());
	    	if(paFuTermicasData.getNumEa2atPot()==null)
	    		paFuTermicasPersistence.setNullNumEa2atPot();
	    	else
	    		paFuTermicasPersistence.setNumEa2atPot(paFuTermicasData.getNumEa2atPot());;
	    	if(paFuTermicasData.getNumEa2atEne()==null)
	    		paFuTermicasPersistence.setNullNumEa2atEne();
	    	else
	    		paFuTermicasPersistence.setNumEa2atEne(paFuTermicasData.getNumEa2atEne());
	    	if(paFuTermicasData.getNumEa3atPot()==null)
	    		paFuTermicasPersistence.setNullNumEa3atPot();
	    	else
	    		paFuTermicasPersistence.setNumEa3atPot(paFuTermicasData.getNumEa3atPot());;
	    	if(paFuTermicasData.getNumEa3atEne()==null)
	    		paFuTermicasPersistence.setNullNumEa3atEne();
	    	else
	    		paFuTermicasPersistence.setNumEa3atEne(paFuTermicasData.getNumEa3atEne());;
	    	if(paFuTermicasData.getNumEa4atPot()==null)
	    		paFuTermicasPersistence.setNullNumEa4atPot();
	    	else
	    		paFuTermicasPersistence.setNumEa4atPot(paFuTermicasData.getNumEa4atPot());;
	    	if(paFuTermicasData.getNumEa4atEne()==null)
	    		paFuTermicasPersistence.setNullNumEa4atEne();
	    	else
	    		paFuTermicasPersistence.setNumEa4atEne(paFuTermicasData.getNumEa4atEne());;
	    	if(paFuTermicasData.getNumEa1acPot()==null)
	    		paFuTermicasPersistence.setNullNumEa1acPot();
	    	else
	    		paFuTermicasPersistence.setNumEa1acPot(paFuTermicasData.getNumEa1acPot());;
	    	if(paFuTermicasData.getNumEa1acEne()==null)
	    		paFuTermicasPersistence.setNullNumEa1acEne();
	    	else
	    		paFuTermicasPersistence.setNumEa1acEne(paFuTermicasData.getNumEa1acEne());;
	    	if(paFuTermicasData.getNumEa2acPot()==null)
	    		paFuTermicasPersistence.setNullNumEa2acPot();
	    	else
	    		paFuTermicasPersistence.setNumEa2acPot(paFuTermicasData.getNumEa2acPot());
	    	if(paFuTermicasData.getNumEa2acEne()==null)
	    		paFuTermicasPersistence.setNullNumEa2acEne();
	    	else
	    		paFuTermicasPersistence.setNumEa2acEne(paFuTermicasData.getNumEa2acEne());
	    	if(paFuTermicasData.getNumEa3acPot()==null)
	    		paFuTermicasPersistence.setNullNumEa3acPot();
	    	else
	    		paFuTermicasPersistence.setNumEa3acPot(paFuTermicasData.getNumEa3acPot());
	    	if(paFuTermicasData.getNumEa3acEne()==null)
	    		paFuTermicasPersistence.setNullNumEa3acEne();
	    	else
	    		paFuTermicasPersistence.setNumEa3acEne(paFuTermicasData.getNumEa3acEne());
	    	if(paFuTermicasData.getNumEa4acPot()==null)
	    		paFuTermicasPersistence.setNullNumEa4acPot();
	    	else
	    		paFuTermicasPersistence.setNumEa4acPot(paFuTermicasData.getNumEa4acPot());;
	    	if(paFuTermicasData.getNumEa4acEne()==null)
	    		paFuTermicasPersistence.setNullNumEa4acEne();
	    	else
	    		paFuTermicasPersistence.setNumEa4acEne(paFuTermicasData.getNumEa4acEne());;
	    	if(paFuTermicasData.getNumEb1Pot()==null)
	    		paFuTermicasPersistence.setNullNumEb1Pot();
	    	else
	    		paFuTermicasPersistence.setNumEb1Pot(paFuTermicasData.getNumEb1Pot());;
	    	if(paFuTermicasData.getNumEb2Pot()==null)
	    		paFuTermicasPersistence.setNullNumEb2Pot();
	    	else
	    		paFuTermicasPersistence.setNumEb2Pot(paFuTermicasData.getNumEb2Pot());;
	    	if(paFuTermicasData.getNumEb3Pot()==null)
	    		paFuTermicasPersistence.setNullNumEb3Pot();
	    	else
	    		paFuTermicasPersistence.setNumEb3Pot(paFuTermicasData.getNumEb3Pot());;
	    	if(paFuTermicasData.getNumEb4Pot()==null)
	    		paFuTermicasPersistence.setNullNumEb4Pot();
	    	else
	    		paFuTermicasPersistence.setNumEb4Pot(paFuTermicasData.getNumEb4Pot());;
	    	if(paFuTermicasData.getNumEb1Ene()==null)
	    		paFuTermicasPersistence.setNullNumEb1Ene();
	    	else
	    		paFuTermicasPersistence.setNumEb1Ene(paFuTermicasData.getNumEb1Ene());;
	    	if(paFuTermicasData.getNumEb2Ene()==null)
	    		paFuTermicasPersistence.setNullNumEb2Ene();
	    	else
	    		paFuTermicasPersistence.setNumEb2Ene(paFuTermicasData.getNumEb2Ene());;
	    	if(paFuTermicasData.getNumEb3Ene()==null)
	    		paFuTermicasPersistence.setNullNumEb3Ene();
	    	else
	    		paFuTermicasPersistence.setNumEb3Ene(paFuTermicasData.getNumEb3Ene());;
	    	if(paFuTermicasData.getNumEb4Ene()==null)
	    		paFuTermicasPersistence.setNullNumEb4Ene();
	    	else
	    		paFuTermicasPersistence.setNumEb4Ene(paFuTermicasData.getNumEb4Ene());;
	    	if(paFuTermicasData.getDesRampHorSubir()==null)
	    		paFuTermicasPersistence.setNullDesRampHorSubir();
	    	else
	    		paFuTermicasPersistence.setDesRampHorSubir(paFuTermicasData.getDesRampHorSubir());
	    	if(paFuTermicasData.getDesRampHorBajar()==null)
	    		paFuTermicasPersistence.setNullDesRampHorBajar();
	    	else
	    		paFuTermicasPersistence.setDesRampHorBajar(paFuTermicasData.getDesRampHorBajar());
	    	if(paFuTermicasData.getDesRamp15Subir()==null)
	    		paFuTermicasPersistence.setNullDesRamp15Subir();
	    	else
	    		paFuTermicasPersistence.setDesRamp15Subir(paFuTermicasData.getDesRamp15Subir());
	    	if(paFuTermicasData.getDesRamp15Bajar()==null)
	    		paFuTermicasPersistence.setNullDesRamp15Bajar();
	    	else
	    		paFuTermicasPersistence.setDesRamp15Bajar(paFuTermicasData.getDesRamp15Bajar());
	    	if(paFuTermicasData.getDesObservaciones()==null)
	    		paFuTermicasPersistence.setNullDesObservaciones();
	    	else
	    		paFuTermicasPersistence.setDesObservaciones(paFuTermicasData.getDesObservaciones());
	    	if(paFuTermicasData.getNumArrFrio()==null)
	    		paFuTermicasPersistence.setNullNumArrFrio();
	    	else
	    		paFuTermicasPersistence.setNumArrFrio(paFuTermicasData.getNumArrFrio());;
	    	if(paFuTermicasData.getNumArrTemp()==null)
	    		paFuTermicasPersistence.setNullNumArrTemp();
	    	else
	    		paFuTermicasPersistence.setNumArrTemp(paFuTermicasData.getNumArrTemp());;
	    	if(paFuTermicasData.getNumArrCal()==null)
	    		paFuTermicasPersistence.setNullNumArrCal();
	    	else
	    		paFuTermicasPersistence.setNumArrCal(paFuTermicasData.getNumArrCal());;
	    	if(paFuTermicasData.getcosOmFijo()==null)
	    		paFuTermicasPersistence.setNullCosOmFijo();
	    	else
	    		paFuTermicasPersistence.setCosOmFijo(paFuTermicasData.getcosOmFijo());;
	    	if(paFuTermicasData.getcosOmVar()==null)
	    		paFuTermicasPersistence.setNullCosOmVar();
	    	else
	    		paFuTermicasPersistence.setCosOmVar(paFuTermicasData.getcosOmVar());;
	    	if(paFuTermicasData.getcosOmArr()==null)
	    		paFuTermicasPersistence.setNullCosOmArr();
	    	else
	    		paFuTermicasPersistence.setCosOmArr(paFuTermicasData.getcosOmArr());



	    	// Unlike the block above, the Mt fields here are handed to their setters
	    	// unconditionally: the getter result is passed straight through, even when it is null,
	    	// and no setNullX call is made. The null test only checks the data object, which the
	    	// earlier lines have already dereferenced.
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa1afPotMt (paFuTermicasData.getea1AfPotMt());
 	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa2afPotMt(paFuTermicasData.getea2AfPotMt());
	    	if (paFuTermicasData!=null)
	 	    	paFuTermicasPersistence.setNumEa3afPotMt(paFuTermicasData.getea3AfPotMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa4afPotMt(paFuTermicasData.getea4AfPotMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa1afEneMt(paFuTermicasData.getea1AfEneMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa2afEneMt(paFuTermicasData.getea2AfEneMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa3afEneMt(paFuTermicasData.getea3AfEneMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa4afEneMt(paFuTermicasData.getea4AfEneMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa1atPotMt(paFuTermicasData.getea1AtPotMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa2atPotMt(paFuTermicasData.getea2AtPotMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa3atPotMt(paFuTermicasData.getea3AtPotMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa4atPotMt(paFuTermicasData.getea4AtPotMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa1atEneMt(paFuTermicasData.getea1AtEneMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa2atEneMt(paFuTermicasData.getea2AtEneMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa3atEneMt(paFuTermicasData.getea3AtEneMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa4atEneMt(paFuTermicasData.getea4AtEneMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa1acPotMt(paFuTermicasData.getea1AcPotMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa2acPotMt(paFuTermicasData.getea2AcPotMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa3acPotMt(paFuTermicasData.getea3AcPotMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa4acPotMt(paFuTermicasData.getea4AcPotMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa1acEneMt(paFuTermicasData.getea1AcEneMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa2acEneMt(paFuTermicasData.getea2AcEneMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa3acEneMt(paFuTermicasData.getea3AcEneMt());
	    	if (paFuTermicasData!=null)
	    		paFuTermicasPersistence.setNumEa4acEneMt(paFuTermicasData.getea4AcEneMt());
	    	
			// The fuel-group code is written only when the CenOpeShared switch for this feature is
			// on and a value is present. The same switch gates the sibling restamp, whose WHERE
			// clause compares against this value.
			if (CenOpeShared.getOpeActCaractSuminTermicas()){
		    	if (paFuTermicasData.getCodCombus()!=null) 
		    		paFuTermicasPersistence.setCodGrupoComb(paFuTermicasData.getCodCombus()); 
			}
			// From here to the audit fields (Ea5/Ea6, Eb Mt, the Pc values, Prueba, the dates and
			// the start-type block), each field is set only when the input has a value. An absent
			// value leaves whatever the freshly created persistence object holds. The update path,
			// by contrast, nulls these columns explicitly.
			if (paFuTermicasData.getEa5AfPot()!=null) 
		    	paFuTermicasPersistence.setNumEa5afPot(paFuTermicasData.getEa5AfPot());
			if (paFuTermicasData.getEa5AfEne()!=null)
				paFuTermicasPersistence.setNumEa5afEne(paFuTermicasData.getEa5AfEne());
			if (paFuTermicasData.getEa5AtPot()!=null)
				paFuTermicasPersistence.setNumEa5atPot(paFuTermicasData.getEa5AtPot());
			if (paFuTermicasData.getEa5AtEne()!=null)
				paFuTermicasPersistence.setNumEa5atEne(paFuTermicasData.getEa5AtEne());
			if (paFuTermicasData.getEa5AcPot()!=null)
				paFuTermicasPersistence.setNumEa5acPot(paFuTermicasData.getEa5AcPot());
			if (paFuTermicasData.getEa5AcEne()!=null)
				paFuTermicasPersistence.setNumEa5acEne(paFuTermicasData.getEa5AcEne());
	
			if (paFuTermicasData.getEa6AfPot()!=null)
	    		paFuTermicasPersistence.setNumEa6afPot(paFuTermicasData.getEa6AfPot());
			if (paFuTermicasData.getEa6AfEne()!=null) 
	    		paFuTermicasPersistence.setNumEa6afEne(paFuTermicasData.getEa6AfEne());
			if (paFuTermicasData.getEa6AtPot()!=null) 
	    		paFuTermicasPersistence.setNumEa6atPot(paFuTermicasData.getEa6AtPot());
			if (paFuTermicasData.getEa6AtEne()!=null) 
	    		paFuTermicasPersistence.setNumEa6atEne(paFuTermicasData.getEa6AtEne());
			if (paFuTermicasData.getEa6AcPot()!=null) 
	    		paFuTermicasPersistence.setNumEa6acPot(paFuTermicasData.getEa6AcPot());
			if (paFuTermicasData.getEa6AcEne()!=null) 
	    		paFuTermicasPersistence.setNumEa6acEne(paFuTermicasData.getEa6AcEne());
	
			if (paFuTermicasData.getEa5AfPotMt()!=null) 
	    		paFuTermicasPersistence.setNumEa5afPotMt(paFuTermicasData.getEa5AfPotMt());
			if (paFuTermicasData.getEa5AfEneMt()!=null) 
	    		paFuTermicasPersistence.setNumEa5afEneMt(paFuTermicasData.getEa5AfEneMt());
			if (paFuTermicasData.getEa5AtPotMt()!=null) 
	    		paFuTermicasPersistence.setNumEa5atPotMt(paFuTermicasData.getEa5AtPotMt());
			if (paFuTermicasData.getEa5AtEneMt()!=null) 
	    		paFuTermicasPersistence.setNumEa5atEneMt(paFuTermicasData.getEa5AtEneMt());
			if (paFuTermicasData.getEa5AcPotMt()!=null) 
	    		paFuTermicasPersistence.setNumEa5acPotMt(paFuTermicasData.getEa5AcPotMt());
			if (paFuTermicasData.getEa5AcEneMt()!=null) 
	    		paFuTermicasPersistence.setNumEa5acEneMt(paFuTermicasData.getEa5AcEneMt());
	
			if (paFuTermicasData.getEa6AfPotMt()!=null)
	    		paFuTermicasPersistence.setNumEa6afPotMt(paFuTermicasData.getEa6AfPotMt());
			if (paFuTermicasData.getEa6AfEneMt()!=null) 
	    		paFuTermicasPersistence.setNumEa6afEneMt(paFuTermicasData.getEa6AfEneMt());
			if (paFuTermicasData.getEa6AtPotMt()!=null) 
	    		paFuTermicasPersistence.setNumEa6atPotMt(paFuTermicasData.getEa6AtPotMt());
			if (paFuTermicasData.getEa6AtEneMt()!=null) 
	    		paFuTermicasPersistence.setNumEa6atEneMt(paFuTermicasData.getEa6AtEneMt());
			if (paFuTermicasData.getEa6AcPotMt()!=null) 
	    		paFuTermicasPersistence.setNumEa6acPotMt(paFuTermicasData.getEa6AcPotMt());
			if (paFuTermicasData.getEa6AcEneMt()!=null) 
	    		paFuTermicasPersistence.setNumEa6acEneMt(paFuTermicasData.getEa6AcEneMt());
	
			if (paFuTermicasData.getNumEb1PotMt()!=null) 
				paFuTermicasPersistence.setNumEb1PotMt(paFuTermicasData.getNumEb1PotMt());
			if (paFuTermicasData.getNumEb2PotMt()!=null)
				paFuTermicasPersistence.setNumEb2PotMt(paFuTermicasData.getNumEb2PotMt());
			if (paFuTermicasData.getNumEb3PotMt()!=null)
				paFuTermicasPersistence.setNumEb3PotMt(paFuTermicasData.getNumEb3PotMt());
			if (paFuTermicasData.getNumEb4PotMt()!=null) 
				paFuTermicasPersistence.setNumEb4PotMt(paFuTermicasData.getNumEb4PotMt());
			if (paFuTermicasData.getNumEb1EneMt()!=null) 
				paFuTermicasPersistence.setNumEb1EneMt(paFuTermicasData.getNumEb1EneMt());
			if (paFuTermicasData.getNumEb2EneMt()!=null) 
				paFuTermicasPersistence.setNumEb2EneMt(paFuTermicasData.getNumEb2EneMt());
			if (paFuTermicasData.getNumEb3EneMt()!=null) 
				paFuTermicasPersistence.setNumEb3EneMt(paFuTermicasData.getNumEb3EneMt());
			if (paFuTermicasData.getNumEb4EneMt()!=null) 
				paFuTermicasPersistence.setNumEb4EneMt(paFuTermicasData.getNumEb4EneMt());

			// The Pc fields are tested through the data object's isNullX methods rather than by
			// comparing the getter with null, so the data class decides what counts as absent.
			if (!paFuTermicasData.isNullPcCarbon())
	    		paFuTermicasPersistence.setPcCarbon(paFuTermicasData.getPcCarbon());
			if (!paFuTermicasData.isNullPcGo())
	    		paFuTermicasPersistence.setPcGo(paFuTermicasData.getPcGo());
			if (!paFuTermicasData.isNullPcFo())
	    		paFuTermicasPersistence.setPcFo(paFuTermicasData.getPcFo());
			if (!paFuTermicasData.isNullPcAux())
	    		paFuTermicasPersistence.setPcAux(paFuTermicasData.getPcAux());

			if (!paFuTermicasData.isNullPcCarbonMt())
	    		paFuTermicasPersistence.setPcCarbonMt(paFuTermicasData.getPcCarbonMt());
			if (!paFuTermicasData.isNullPcGoMt())
	    		paFuTermicasPersistence.setPcGoMt(paFuTermicasData.getPcGoMt());
			if (!paFuTermicasData.isNullPcFoMt())
	    		paFuTermicasPersistence.setPcFoMt(paFuTermicasData.getPcFoMt());
			if (!paFuTermicasData.isNullPcAuxMt())
	    		paFuTermicasPersistence.setPcAuxMt(paFuTermicasData.getPcAuxMt());

			if (paFuTermicasData.getPrueba()!=null)
	    		paFuTermicasPersistence.setPrueba(paFuTermicasData.getPrueba());

			// The three dates go through the Extended setters, the same ones the sibling restamp
			// uses when it copies these dates onto other rows.
			if (paFuTermicasData.getFecPublicada()!=null)
				paFuTermicasPersistence.setFecHorPublicadaExtended(paFuTermicasData.getFecPublicada());
			if (paFuTermicasData.getFecRealizada()!=null)
				paFuTermicasPersistence.setFecHorRealizadaExtended(paFuTermicasData.getFecRealizada());
			if (paFuTermicasData.getFecAplica()!=null)
				paFuTermicasPersistence.setFecHorAplicaExtended(paFuTermicasData.getFecAplica());
			// These columns are written only when the start-type switch is on. With the switch
			// off, an insert never touches them and the start-type tables below are skipped as
			// well.
			if (CenOpeShared.getOpePafuTermActTiposArr()) {
				if (paFuTermicasData.getNetaMaxEstable()!=null)
					paFuTermicasPersistence.setNetaMaxEstable(paFuTermicasData.getNetaMaxEstable());
				if (paFuTermicasData.getNetaMinEstable()!=null)
					paFuTermicasPersistence.setNetaMinEstable(paFuTermicasData.getNetaMinEstable());
				if (paFuTermicasData.getNetaMinPreferente()!=null)
					paFuTermicasPersistence.setNetaMinPref(paFuTermicasData.getNetaMinPreferente());
				if (paFuTermicasData.getConsideraciones()!=null)
					paFuTermicasPersistence.setConsideraciones(paFuTermicasData.getConsideraciones());
				if (paFuTermicasData.getTenNomAlta()!=null)
					paFuTermicasPersistence.setTenNomAlta(paFuTermicasData.getTenNomAlta());
				if (paFuTermicasData.getTenNomBaja()!=null)
					paFuTermicasPersistence.setTenNomBaja(paFuTermicasData.getTenNomBaja());
				if (paFuTermicasData.getAbsReactPcAlta()!=null)
					paFuTermicasPersistence.setReactPcAlta(paFuTermicasData.getAbsReactPcAlta());
				if (paFuTermicasData.getAbsReactPcBaja()!=null)
					paFuTermicasPersistence.setReactPcBaja(paFuTermicasData.getAbsReactPcBaja());	
				if (paFuTermicasData.getAbsReactMtAlta()!=null)
					paFuTermicasPersistence.setReactMtAlta(paFuTermicasData.getAbsReactMtAlta());
				if (paFuTermicasData.getAbsReactMtBaja()!=null)
					paFuTermicasPersistence.setReactMtBaja(paFuTermicasData.getAbsReactMtBaja());
				if (paFuTermicasData.getContingencias()!=null)
					paFuTermicasPersistence.setContingencias(paFuTermicasData.getContingencias());
				if (paFuTermicasData.getCarbon()!=null)
					paFuTermicasPersistence.setCarbon(paFuTermicasData.getCarbon());
				if (paFuTermicasData.getFueloil()!=null)
					paFuTermicasPersistence.setFueloil(paFuTermicasData.getFueloil());
				if (paFuTermicasData.getGasoil()!=null)
					paFuTermicasPersistence.setGasoil(paFuTermicasData.getGasoil());
				if (paFuTermicasData.getGas()!=null)
					paFuTermicasPersistence.setGas(paFuTermicasData.getGas());
				if (paFuTermicasData.getTmParadoCon()!=null)
					paFuTermicasPersistence.setTmParadoCon(paFuTermicasData.getTmParadoCon());
				if (paFuTermicasData.getTmParadoSin()!=null)
					paFuTermicasPersistence.setTmParadoSin(paFuTermicasData.getTmParadoSin());
				if (paFuTermicasData.getTmAcopCon()!=null)
					paFuTermicasPersistence.setTmAcopCon(paFuTermicasData.getTmAcopCon());
				if (paFuTermicasData.getTmAcopSin()!=null)
					paFuTermicasPersistence.setTmAcopSin(paFuTermicasData.getTmAcopSin());
				if (paFuTermicasData.getTdAcop()!=null)
					paFuTermicasPersistence.setTdAcop(paFuTermicasData.getTdAcop());
				if (paFuTermicasData.getTdDesacop()!=null)
					paFuTermicasPersistence.setTdDesacop(paFuTermicasData.getTdDesacop());
				if (paFuTermicasData.getObservacionesII()!=null)
					paFuTermicasPersistence.setObservacionesIi(paFuTermicasData.getObservacionesII());
				if (paFuTermicasData.getObsTipoArranque()!=null)
					paFuTermicasPersistence.setObsTipoArranque(paFuTermicasData.getObsTipoArranque());
				if (paFuTermicasData.getObsProducciones()!=null)
					paFuTermicasPersistence.setObsProducciones(paFuTermicasData.getObsProducciones());
			}
			// The audit user is the header user's numeric id rendered as a string. The audit time
			// is the fecHorActual captured at the start, matching the edit date.
			paFuTermicasPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
        	paFuTermicasPersistence.setFecHorActExtended(fecHorActual);

        	// The row is inserted only after every field is set and before any child is written,
        	// so each child references a parent id that already exists on this connection.
        	bInsert = paFuTermicasPersistence.insert(header.getConn());

        	// Mills come from the input's own list. Each one is given the new parent id and then
        	// inserted; an empty list writes nothing.
        	for(int i=0; i<paFuTermicasData.numMolinos(); i++){
        		CenOpePaFuMolinosData molinoData = paFuTermicasData.getMolino(i);
        		molinoData.setIdPafuTermicas(paFuTermicasPersistence.getIdPafuTermicas());
        		molinosHelper.insertMolino(header,molinoData,errorBundle);
        	}

        	// Steps are handled the same way as mills: the new parent id is stamped on each step,
        	// then insertEscalonTerm is called.
        	for(int i=0; i<paFuTermicasData.numEscalones(); i++){
        		CenOpePaFuEscalonesTermData escalonData = paFuTermicasData.getEscalon(i);
        		escalonData.setIdPafuTermicas(paFuTermicasPersistence.getIdPafuTermicas());
        		escalonesHelper.insertEscalonTerm(header,escalonData,errorBundle);
        	}

        	// Consumption entries always take the insert route here, whatever id they carry,
        	// because the parent record is new.
        	for(int i=0; i<paFuTermicasData.numConsumos(); i++){
        		CenOpePaFuConsumosTermData consumoData = paFuTermicasData.getConsumo(i);
        		consumoData.setIdPafuTermicas(paFuTermicasPersistence.getIdPafuTermicas());
        		consumosHelper.insertConsumo(header, consumoData, errorBundle);
        	}

        	// Stop consumptions are first inserted unconditionally, each one with the new parent
        	// id.
        	for(int i=0; i<paFuTermicasData.numConsumosParada(); i++){
        		CenOpePaFuConsumosParadaTermData consumoDataP = paFuTermicasData.getConsumoParada(i);
        		consumoDataP.setIdPafuTermicas(paFuTermicasPersistence.getIdPafuTermicas());
        		consumosHelper.insertConsumoParada(header, consumoDataP, errorBundle);
        	}
        	
			// With the feature switch on, the stop consumptions are walked a second time and
			// routed by id. An id of -1 goes to insertConsumoParada, and any other id goes to
			// updateConsumoParada.
			if (CenOpeShared.getOpeActCaractSuminTermicas()){
	        	for(int i=0; i<paFuTermicasData.numConsumosParada(); i++){
	        		CenOpePaFuConsumosParadaTermData consumoDataP = paFuTermicasData.getConsumoParada(i);
	        		if (consumoDataP.getIdConsumo()==-1){
	        			consumosHelper.insertConsumoParada(header, consumoDataP, errorBundle);
	        		}else{
	        			consumosHelper.updateConsumoParada(header, consumoDataP, errorBundle);
	        		}
	        	}
			}

			// Start types come from the input's lArranques list, read up to numTipoArr(). Each
			// element is cast to the request's Tipo, so an element of another type throws
			// ClassCastException. For each start type the type row is inserted first, then its
			// times, power/energy, totals and start consumptions.
			if (CenOpeShared.getOpePafuTermActTiposArr()) {
				for(int i=0; i<paFuTermicasData.numTipoArr(); i++) {
					ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo arranque = (ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo) paFuTermicasData.lArranques.get(i);
					lIdTipoArr = insertTipoArr(header, arranque, paFuTermicasData.getIdPafuTermicas(), errorBundle);
					// Children are written only when insertTipoArr returns a positive id. Every
					// child row stores that id as its foreign key.
					if (lIdTipoArr > 0) {
						insertTiemposArr(header, arranque, lIdTipoArr, errorBundle);
						insertTermPotEner(header, arranque, lIdTipoArr);
						insertTermTotalPE(header, arranque, lIdTipoArr);
						insertTermConsArr(header, arranque, lIdTipoArr);
					}
				}
			}
	    	// Restamps the other pending rows of the same group, only when the insert succeeded
	    	// and the feature switch is on. Both codes pass through toSqlLiteral. If this record's
	    	// fuel-group code is null, the clause reads COD_GRUPO_COMB <> NULL. Under SQL
	    	// three-valued logic that comparison is never true, so no sibling is selected. The new
	    	// record is excluded because its own fuel-group code is equal, not different.
	    	if (bInsert && CenOpeShared.getOpeActCaractSuminTermicas()) {

	    		//Se actualizan los demás registros del grupo pendientes de aplicación
				sWhere = "COD_GRUPO = " + toSqlLiteral(paFuTermicasPersistence.getCodGrupo()) + " AND COD_GRUPO_COMB IS NOT NULL AND COD_GRUPO_COMB <> " + toSqlLiteral(paFuTermicasPersistence.getCodGrupoComb()) + " AND FEC_HOR_APLICACION_TS IS NULL";
				// The empty third argument is passed as the sort clause. Each row found comes back
				// as a CenopePafuTermicas object.
				vList = CenopePafuTermicas.search(header.getConn(), sWhere, "");
	        	// Each sibling gets the same edit date, a cleared responsible user, the flag set
	        	// true and the same audit stamp. Prueba and the three dates are copied from this
	        	// input only when present. Its revision number and all other fields are left as
	        	// stored.
	        	for(int i=0; i<vList.size(); i++){
					paFuTermicasPersistence = new CenopePafuTermicas();
	            	paFuTermicasPersistence = (CenopePafuTermicas)vList.get(i);

	            	paFuTermicasPersistence.setFecEdicion(fecHorActual);
	            	paFuTermicasPersistence.setNullCodUsuResponsable();

	            	paFuTermicasPersistence.setIndDesactualizado(true);

	            	paFuTermicasPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
		        	paFuTermicasPersistence.setFecHorActExtended(fecHorActual);
					

					if (paFuTermicasData.getPrueba()!=null)
						paFuTermicasPersistence.setPrueba(paFuTermicasData.getPrueba());
					if (paFuTermicasData.getFecPublicada()!=null)
						paFuTermicasPersistence.setFecHorPublicadaExtended(paFuTermicasData.getFecPublicada());
					if (paFuTermicasData.getFecRealizada()!=null)
						paFuTermicasPersistence.setFecHorRealizadaExtended(paFuTermicasData.getFecRealizada());
					if (paFuTermicasData.getFecAplica()!=null)
						paFuTermicasPersistence.setFecHorAplicaExtended(paFuTermicasData.getFecAplica());
					
	            	// Each sibling is updated on its own call. The value returned by update is not
	            	// used, so a sibling that fails to update without throwing does not change the
	            	// method's result.
	            	paFuTermicasPersistence.update(header.getConn());
	        	}
	    	}
	    	// The result reflects only the main insert. Child and sibling writes do not influence
	    	// it.
	    	return bInsert;
	    }catch (GcqsQuerySystemException e) {
	        // Only GcqsQuerySystemException is translated here. SQLException and the other
	        // declared exceptions propagate unchanged. The log line has the form "[timestamp]:
	        // Error [exception text]".
	        Log logInstance;
	        logInstance = Log.getInstance();
	        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).
	                          toString() + "]: Error [" + e.toString() + "]");
	        // The message comes from the ErrorWhileOperatingDatabase key, and the code is -100.
	        // The cast fails with ClassCastException if errorBundle is not a CenOpeResourceBundle.
	        // This method neither commits nor rolls back, so writes already issued remain on the
	        // connection for the caller to handle.
	        throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).
	                getString("ErrorWhileOperatingDatabase"), -100);
	    }
	}
  /**
   * Rewrites the row whose id is in paFuTermicasData. It reloads the stored row, reapplies every
   * field, recomputes the central code and revision number, replaces the mill, step and start-type
   * children, and upserts consumptions. Returns what the persistence update reported. The data id
   * must name an existing row, because the loaded object is used without a null test.
   */
  public boolean updatePaFuTermicas (CenOpeRqHeaderData header, CenOpePaFuTermicasData paFuTermicasData, ResourceBundle errorBundle)
  	throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException, InvalidResult, InvalidRequest {


	boolean bUpdate = false;
	String sWhere = "";
	// Holds the fully qualified persistence class name that CenOpePersistenceHelper.deleteObject
	// uses to choose the table to delete from.
	String sPersistenceClassName = "";
	List vList = null;
	CenOpePaFuEscalonesTermHelper escalonesHelper = new CenOpePaFuEscalonesTermHelper();
	CenOpePaFuConsumosTermHelper consumosHelper = new CenOpePaFuConsumosTermHelper();
	CenOpePaFuMolinosHelper molinosHelper = new CenOpePaFuMolinosHelper();
	// As in the insert path, this variable is reassigned inside the sibling loop. After that loop
	// it no longer refers to the record being edited.
	CenopePafuTermicas paFuTermicasPersistence = null;
	long lIdTipoArr = 0;

    try{
    	Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

    	// This id drives the up-front deletes, the read, the start-type cleanup and the WHERE
    	// clause. It is a long concatenated into SQL, so it needs no quoting.
    	long idPaFuTermicas = paFuTermicasData.getIdPafuTermicas();
    	sWhere = "ID_PAFU_TERMICAS = "+idPaFuTermicas;
    	sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuMolinos";
    	// Mill and step rows for this record are deleted before anything else and reinserted later
    	// from the input lists. The children are replaced rather than merged. These deletes are
    	// issued before the read, so a later failure leaves them already executed on the
    	// connection.
    	CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);
    	sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuEscalonesTerm";
    	CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);

    	// Loads the stored row so that values the input does not carry, such as the previous edit
    	// date and revision number, are available for the revision rule below.
    	paFuTermicasPersistence = CenopePafuTermicas.read(header.getConn(), idPaFuTermicas);

    	paFuTermicasPersistence.setIdPafuTiposInforme(paFuTermicasData.getIdPafuTiposInforme());
    	paFuTermicasPersistence.setCodGrupo(paFuTermicasData.getCodGrupo());
    	// Clearing the application timestamp returns the record to the pending state, which is the
    	// state the sibling search looks for.
    	paFuTermicasPersistence.setNullFecHorAplicacionTs();
    	
        // Builds the lookup header exactly as the insert path does, on the same connection.
        CenRqHeaderData bdiheader =new CenRqHeaderData();
        bdiheader.setLanguage(header.getLanguage());
        bdiheader.setProfile(header.getProfile());
        bdiheader.setUser(header.getUser());
        bdiheader.setCountry(header.getCountry());
        bdiheader.setConn(header.getConn());
        
        CenBdiSearchElementsHelper SearchElementsHelper =  new CenBdiSearchElementsHelper();
        CenBdiSearchElementsData SearchElementsData = new CenBdiSearchElementsData();
        Vector vResult = new Vector();
        
        //Buscamos el código funcional
        SearchElementsData.setIdentifType("3");
        // Starts the same climb as in insertPaFuTermicas: type-"3" identifier, characteristic "7",
        // element 1 as the starting code, with lastCode tracking the last code that was not "-1".
        SearchElementsData.setIdentif(paFuTermicasData.getCodGrupo());
        SearchElementsData.setCompany("1");
        SearchElementsData.setIdCharGeneral("7");
        vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
        String codFuntional = (String)vResult.elementAt(1);
        String lastCode = codFuntional;
        //Buscamos el tipo de objeto asociado al código funcional.
        SearchElementsData.setIdentifType("1");
        SearchElementsData.setIdentif(codFuntional);
        SearchElementsData.setCompany("1");
        SearchElementsData.setIdCharGeneral("3");
        vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
        String ElementTypeCode = (String)vResult.elementAt(0);
        //Mientras no encontremos el 'Centro Egecero'
        while((!ElementTypeCode.equals("CEN") && !codFuntional.equals("-1"))){
        	
        	//Buscamos el objeto antecesor
        	SearchElementsData.setIdentifType("1");
        	// One climb step per pass. The answer from characteristic "11" becomes the next
        	// type-"3" identifier, and the loop ends on a "CEN" type or a "-1" code.
        	SearchElementsData.setIdentif(codFuntional);
        	SearchElementsData.setCompany("1");
        	SearchElementsData.setIdCharGeneral("11");
        	vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
        	String IdSecElements = (String)vResult.elementAt(1);
        	
        	//Buscamos el código funcional del objeto antecedente.
        	SearchElementsData.setIdentifType("3");
	        SearchElementsData.setIdentif(IdSecElements);
	        SearchElementsData.setCompany("1");
	        SearchElementsData.setIdCharGeneral("7");
	        vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
	        codFuntional = (String)vResult.elementAt(1);
	        
	   
	        //Buscamos el tipo de objeto asociado al código funcional.
        	if(!codFuntional.equals("-1")){
        		// Only real codes move lastCode and trigger a type lookup. A "-1" answer ends the
        		// loop on the next condition check.
        		lastCode = codFuntional;
        		SearchElementsData.setIdentifType("1");
        		SearchElementsData.setIdentif(codFuntional);
        		SearchElementsData.setCompany("1");
        		SearchElementsData.setIdCharGeneral("3");
        		vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
        		ElementTypeCode = (String)vResult.elementAt(0);
        	}
        }
        //Obtenemos el código BDI del padre
    	SearchElementsData.setIdentifType("1");
		SearchElementsData.setIdentif(lastCode);
		SearchElementsData.setCompany("1");
		SearchElementsData.setIdCharGeneral("11");
		vResult = SearchElementsHelper.getGeneralCharact(bdiheader,SearchElementsData);
		String IdSecElements = (String)vResult.elementAt(1);
		
		// The central code is recomputed on every update, so a change in the element hierarchy is
		// picked up the next time the record is saved.
		paFuTermicasPersistence.setCodCentral(IdSecElements);

    	// Revision rule: cal1 holds the stored edit date and cal2 the current date. When year,
    	// month and day all match, the revision is incremented; otherwise it resets to 0. Example:
    	// stored revision 2, last edited earlier today, becomes 3; the same row last edited on any
    	// earlier day becomes 0. Both calendars use the default time zone from
    	// Calendar.getInstance().
    	Calendar cal1 = Calendar.getInstance();
    	Calendar cal2 = Calendar.getInstance();
		cal1.setTime(paFuTermicasPersistence.getFecEdicion());
		cal2.setTime(new java.util.Date(fecHorActual.getTime()));
    	if (cal1.get(Calendar.YEAR)==cal2.get(Calendar.YEAR)){
			if (cal1.get(Calendar.MONTH)==cal2.get(Calendar.MONTH)){
				if (cal1.get(Calendar.DAY_OF_MONTH)==cal2.get(Calendar.DAY_OF_MONTH)){
					paFuTermicasPersistence.setNumRevision(paFuTermicasPersistence.getNumRevision()+1);
		    	}else{
			    	paFuTermicasPersistence.setNumRevision(0);
		    	}
			}else{
		    	paFuTermicasPersistence.setNumRevision(0);
			}    		
    	}else{
	    	paFuTermicasPersistence.setNumRevision(0);
    	}    		
    			
    	
    	// Must stay after the revision rule, because that rule reads the stored edit date which
    	// this line overwrites. The sibling loop later reuses cal1 and cal2, which already hold
    	// the old value.
    	paFuTermicasPersistence.setFecEdicion(fecHorActual);
    	paFuTermicasPersistence.setNullCodUsuResponsable();

    	paFuTermicasPersistence.setIndDesactualizado(true);

    	// From here on, almost every field is either copied or explicitly nulled. A value missing
    	// from the input therefore clears the stored column instead of keeping the old value.
    	if (paFuTermicasData.getNumCapAbPc()==null)
    		paFuTermicasPersistence.setNullNumCapAbPc();
    	else
    		paFuTermicasPersistence.setNumCapAbPc(paFuTermicasData.getNumCapAbPc());
    	if (paFuTermicasData.getNumCapAbMt()==null)
    		paFuTermicasPersistence.setNullNumCapAbMt();
    	else
    		paFuTermicasPersistence.setNumCapAbMt(paFuTermicasData.getNumCapAbMt());
    	if (paFuTermicasData.getNumCapAbMc()==null)
    		paFuTermicasPersistence.setNullNumCapAbMc();
    	else
    		paFuTermicasPersistence.setNumCapAbMc(paFuTermicasData.getNumCapAbMc());
    	if (paFuTermicasData.getNumProRePc()==null)
    		paFuTermicasPersistence.setNullNumProRePc();
    	else
    		paFuTermicasPersistence.setNumProRePc(paFuTermicasData.getNumProRePc());
    	if (paFuTermicasData.getNumProReMc()==null)
    		paFuTermicasPersistence.setNullNumProReMc();
    	else
    		paFuTermicasPersistence.setNumProReMc(paFuTermicasData.getNumProReMc());
    	if (paFuTermicasData.getNumProReMt()==null)
    		paFuTermicasPersistence.setNullNumProReMt();
    	else
    		paFuTermicasPersistence.setNumProReMt(paFuTermicasData.getNumProReMt());
    	if (paFuTermicasData.getNumTaCfriaTfria()==null)
    		paFuTermicasPersistence.setNullNumTaCfriaTfria();
    	else
    		paFuTermicasPersistence.setNumTaCfriaTfria(paFuTermicasData.getNumTaCfriaTfria());
    	if (paFuTermicasData.getNumTaCfriaTtemp()==null)
    		paFuTermicasPersistence.setNullNumTaCfriaTtemp();
    	else
    		paFuTermicasPersistence.setNumTaCfriaTtemp(paFuTermicasData.getNumTaCfriaTtemp());
    	if (paFuTermicasData.getNumTaCfriaTcal()==null)
    		paFuTermicasPersistence.setNullNumTaCfriaTcal();
    	else
    		paFuTermicasPersistence.setNumTaCfriaTcal(paFuTermicasData.getNumTaCfriaTcal());
    	if (paFuTermicasData.getNumTaCembTfria()==null)
    		paFuTermicasPersistence.setNullNumTaCembTfria();
    	else
    		paFuTermicasPersistence.setNumTaCembTfria(paFuTermicasData.getNumTaCembTfria());
    	if (paFuTermicasData.getNumTaCembTtemp()==null)
    		paFuTermicasPersistence.setNullNumTaCembTtemp();
    	else
    		paFuTermicasPersistence.setNumTaCembTtemp(paFuTermicasData.getNumTaCembTtemp());
    	if (paFuTermicasData.getNumTaCembTcal()==null)
    		paFuTermicasPersistence.setNullNumTaCembTcal();
    	else
    		paFuTermicasPersistence.setNumTaCembTcal(paFuTermicasData.getNumTaCembTcal());
    	if (paFuTermicasData.getNumTaCcalTfria()==null)
    		paFuTermicasPersistence.setNullNumTaCcalTfria();
    	else
    		paFuTermicasPersistence.setNumTaCcalTfria(paFuTermicasData.getNumTaCcalTfria());
    	if (paFuTermicasData.getNumTaCcalTtemp()==null)
    		paFuTermicasPersistence.setNullNumTaCcalTtemp();
    	else
    		paFuTermicasPersistence.setNumTaCcalTtemp(paFuTermicasData.getNumTaCcalTtemp());
    	if (paFuTermicasData.getNumTaCcalTcal()==null)
    		paFuTermicasPersistence.setNullNumTaCcalTcal();
    	else
    		paFuTermicasPersistence.setNumTaCcalTcal(paFuTermicasData.getNumTaCcalTcal());
    	if (paFuTermicasData.getNumEa1afPot()==null)
    		paFuTermicasPersistence.setNullNumEa1afPot();
    	else
    		paFuTermicasPersistence.setNumEa1afPot(paFuTermicasData.getNumEa1afPot());
    	if (paFuTermicasData.getNumEa1afEne()==null)
    		paFuTermicasPersistence.setNullNumEa1afEne();
    	else
    		paFuTermicasPersistence.setNumEa1afEne(paFuTermicasData.getNumEa1afEne());
    	if (paFuTermicasData.getNumEa2afPot()==null)
    		paFuTermicasPersistence.setNullNumEa2afPot();
    	else
    		paFuTermicasPersistence.setNumEa2afPot(paFuTermicasData.getNumEa2afPot());
    	if (paFuTermicasData.getNumEa2afEne()==null)
    		paFuTermicasPersistence.setNullNumEa2afEne();
    	else
    		paFuTermicasPersistence.setNumEa2afEne(paFuTermicasData.getNumEa2afEne());
    	if (paFuTermicasData.getNumEa3afPot()==null)
    		paFuTermicasPersistence.setNullNumEa3afPot();
    	else
    		paFuTermicasPersistence.setNumEa3afPot(paFuTermicasData.getNumEa3afPot());
    	if (paFuTermicasData.getNumEa3afEne()==null)
    		paFuTermicasPersistence.setNullNumEa3afEne();
    	else
    		paFuTermicasPersistence.setNumEa3afEne(paFuTermicasData.getNumEa3afEne());
    	if (paFuTermicasData.getNumEa4afPot()==null)
    		paFuTermicasPersistence.setNullNumEa4afPot();
    	else
    		paFuTermicasPersistence.setNumEa4afPot(paFuTermicasData.getNumEa4afPot());
    	if (paFuTermicasData.getNumEa4afEne()==null)
    		paFuTermicasPersistence.setNullNumEa4afEne();
    	else
    		paFuTermicasPersistence.setNumEa4afEne(paFuTermicasData.getNumEa4afEne());
    	if (paFuTermicasData.getNumEa1atPot()==null)
    		paFuTermicasPersistence.setNullNumEa1atPot();
    	else
    		paFuTermicasPersistence.setNumEa1atPot(paFuTermicasData.getNumEa1atPot());
    	if (paFuTermicasData.getNumEa1atEne()==null)
    		paFuTermicasPersistence.setNullNumEa1atEne();
    	else
    		paFuTermicasPersistence.setNumEa1atEne(paFuTermicasData.getNumEa1atEne());
    	if (paFuTermicasData.getNumEa2atPot()==null)
    		paFuTermicasPersistence.setNullNumEa2atPot();
    	else
    		paFuTermicasPersistence.setNumEa2atPot(paFuTermicasData.getNumEa2atPot());
    	if (paFuTermicasData.getNumEa2atEne()==null)
    		paFuTermicasPersistence.setNullNumEa2atEne();
    	else
    		paFuTermicasPersistence.setNumEa2atEne(paFuTermicasData.getNumEa2atEne());
    	if (paFuTermicasData.getNumEa3atPot()==null)
    		paFuTermicasPersistence.setNullNumEa3atPot();
    	else
    		paFuTermicasPersistence.setNumEa3atPot(paFuTermicasData.getNumEa3atPot());
    	if (paFuTermicasData.getNumEa3atEne()==null)
    		paFuTermicasPersistence.setNullNumEa3atEne();
    	else
    		paFuTermicasPersistence.setNumEa3atEne(paFuTermicasData.getNumEa3atEne());
    	if (paFuTermicasData.getNumEa4atPot()==null)
    		paFuTermicasPersistence.setNullNumEa4atPot();
    	else
    		paFuTermicasPersistence.setNumEa4atPot(paFuTermicasData.getNumEa4atPot());
    	if (paFuTermicasData.getNumEa4atEne()==null)
    		paFuTermicasPersistence.setNullNumEa4atEne();
    	else
    		paFuTermicasPersistence.setNumEa4atEne(paFuTermicasData.getNumEa4atEne());

    	if (paFuTermicasData.getNumEa1acPot()==null)
    		paFuTermicasPersistence.setNullNumEa1acPot();
    	else
    		paFuTermicasPersistence.setNumEa1acPot(paFuTermicasData.getNumEa1acPot());
    	if (paFuTermicasData.getNumEa1acEne()==null)
    		paFuTermicasPersistence.setNullNumEa1acEne();
    	else
    		paFuTermicasPersistence.setNumEa1acEne(paFuTermicasData.getNumEa1acEne());
    	if (paFuTermicasData.getNumEa2acPot()==null)
    		paFuTermicasPersistence.setNullNumEa2acPot();
    	else
    		paFuTermicasPersistence.setNumEa2acPot(paFuTermicasData.getNumEa2acPot());
    	if (paFuTermicasData.getNumEa2acEne()==null)
    		paFuTermicasPersistence.setNullNumEa2acEne();
    	else
    		paFuTermicasPersistence.setNumEa2acEne(paFuTermicasData.getNumEa2acEne());
    	if (paFuTermicasData.getNumEa3acPot()==null)
    		paFuTermicasPersistence.setNullNumEa3acPot();
    	else
    		paFuTermicasPersistence.setNumEa3acPot(paFuTermicasData.getNumEa3acPot());
    	if (paFuTermicasData.getNumEa3acEne()==null)
    		paFuTermicasPersistence.setNullNumEa3acEne();
    	else
    		paFuTermicasPersistence.setNumEa3acEne(paFuTermicasData.getNumEa3acEne());
    	if (paFuTermicasData.getNumEa4acPot()==null)
    		paFuTermicasPersistence.setNullNumEa4acPot();
    	else
    		paFuTermicasPersistence.setNumEa4acPot(paFuTermicasData.getNumEa4acPot());
    	if (paFuTermicasData.getNumEa4acEne()==null)
    		paFuTermicasPersistence.setNullNumEa4acEne();
    	else
    		paFuTermicasPersistence.setNumEa4acEne(paFuTermicasData.getNumEa4acEne());
    	if (paFuTermicasData.getNumEb1Pot()==null)
    		paFuTermicasPersistence.setNullNumEb1Pot();
    	else
    		paFuTermicasPersistence.setNumEb1Pot(paFuTermicasData.getNumEb1Pot());
    	if (paFuTermicasData.getNumEb2Pot()==null)
    		paFuTermicasPersistence.setNullNumEb2Pot();
    	else
    		paFuTermicasPersistence.setNumEb2Pot(paFuTermicasData.getNumEb2Pot());
    	if (paFuTermicasData.getNumEb3Pot()==null)
    		paFuTermicasPersistence.setNullNumEb3Pot();
    	else
    		paFuTermicasPersistence.setNumEb3Pot(paFuTermicasData.getNumEb3Pot());
    	if (paFuTermicasData.getNumEb4Pot()==null)
    		paFuTermicasPersistence.setNullNumEb4Pot();
    	else
    		paFuTermicasPersistence.setNumEb4Pot(paFuTermicasData.getNumEb4Pot());
    	if (paFuTermicasData.getNumEb1Ene()==null)
    		paFuTermicasPersistence.setNullNumEb1Ene();
    	else
    		paFuTermicasPersistence.setNumEb1Ene(paFuTermicasData.getNumEb1Ene());
    	if (paFuTermicasData.getNumEb2Ene()==null)
    		paFuTermicasPersistence.setNullNumEb2Ene();
    	else
    		paFuTermicasPersistence.setNumEb2Ene(paFuTermicasData.getNumEb2Ene());
    	if (paFuTermicasData.getNumEb3Ene()==null)
    		paFuTermicasPersistence.setNullNumEb3Ene();
    	else
    		paFuTermicasPersistence.setNumEb3Ene(paFuTermicasData.getNumEb3Ene());
    	if (paFuTermicasData.getNumEb4Ene()==null)
    		paFuTermicasPersistence.setNullNumEb4Ene();
    	else
    		paFuTermicasPersistence.setNumEb4Ene(paFuTermicasData.getNumEb4Ene());
    	if (paFuTermicasData.getDesRampHorSubir()==null)
    		paFuTermicasPersistence.setNullDesRampHorSubir();
    	else
    		paFuTermicasPersistence.setDesRampHorSubir(paFuTermicasData.getDesRampHorSubir());
    	if (paFuTermicasData.getDesRampHorBajar()==null)
    		paFuTermicasPersistence.setNullDesRampHorBajar();
    	else
    		paFuTermicasPersistence.setDesRampHorBajar(paFuTermicasData.getDesRampHorBajar());
    	if (paFuTermicasData.getDesRamp15Subir()==null)
    		paFuTermicasPersistence.setNullDesRamp15Subir();
    	else
    		paFuTermicasPersistence.setDesRamp15Subir(paFuTermicasData.getDesRamp15Subir());
    	if (paFuTermicasData.getDesRamp15Bajar()==null)
    		paFuTermicasPersistence.setNullDesRamp15Bajar();
    	else
    		paFuTermicasPersistence.setDesRamp15Bajar(paFuTermicasData.getDesRamp15Bajar());
    	if (paFuTermicasData.getDesObservaciones()==null)
    		paFuTermicasPersistence.setNullDesObservaciones();
    	else
    		paFuTermicasPersistence.setDesObservaciones(paFuTermicasData.getDesObservaciones());
    	if (paFuTermicasData.getNumArrFrio()==null)
    		paFuTermicasPersistence.setNullNumArrFrio();
    	else
    		paFuTermicasPersistence.setNumArrFrio(paFuTermicasData.getNumArrFrio());
    	if (paFuTermicasData.getNumArrTemp()==null)
    		paFuTermicasPersistence.setNullNumArrTemp();
    	else
    		paFuTermicasPersistence.setNumArrTemp(paFuTermicasData.getNumArrTemp());
    	if (paFuTermicasData.getNumArrCal()==null)
    		paFuTermicasPersistence.setNullNumArrCal();
    	else
    		paFuTermicasPersistence.setNumArrCal(paFuTermicasData.getNumArrCal());
    	if (paFuTermicasData.getcosOmFijo()==null)
    		paFuTermicasPersistence.setNullCosOmFijo();
    	else
    		paFuTermicasPersistence.setCosOmFijo(paFuTermicasData.getcosOmFijo());
    	if (paFuTermicasData.getcosOmVar()==null)
    		paFuTermicasPersistence.setNullCosOmVar();
    	else
    		paFuTermicasPersistence.setCosOmVar(paFuTermicasData.getcosOmVar());
    	if (paFuTermicasData.getcosOmArr()==null)
    		paFuTermicasPersistence.setNullCosOmArr();
    	else
    		paFuTermicasPersistence.setCosOmArr(paFuTermicasData.getcosOmArr());


    	// Unlike the insert path, where the Mt values are passed straight through, each Mt value
    	// here is null-tested and cleared with setNullX when absent.
    	if (paFuTermicasData.getea1AfPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa1afPotMt();
    	else
    		paFuTermicasPersistence.setNumEa1afPotMt(paFuTermicasData.getea1AfPotMt());
 	    if (paFuTermicasData.getea2AfPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa2afPotMt();
 	    else
	    	paFuTermicasPersistence.setNumEa2afPotMt(paFuTermicasData.getea2AfPotMt());
	    if (paFuTermicasData.getea3AfPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa3afPotMt();
	    else
 	    	paFuTermicasPersistence.setNumEa3afPotMt(paFuTermicasData.getea3AfPotMt());
	    if (paFuTermicasData.getea4AfPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa4afPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa4afPotMt(paFuTermicasData.getea4AfPotMt());
	    if (paFuTermicasData.getea1AfEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa1afEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa1afEneMt(paFuTermicasData.getea1AfEneMt());
	    if (paFuTermicasData.getea2AfEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa2afEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa2afEneMt(paFuTermicasData.getea2AfEneMt());
	    if (paFuTermicasData.getea3AfEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa3afEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa3afEneMt(paFuTermicasData.getea3AfEneMt());
	    if (paFuTermicasData.getea4AfEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa4afEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa4afEneMt(paFuTermicasData.getea4AfEneMt());
	    if (paFuTermicasData.getea1AtPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa1atPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa1atPotMt(paFuTermicasData.getea1AtPotMt());
	    if (paFuTermicasData.getea2AtPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa2atPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa2atPotMt(paFuTermicasData.getea2AtPotMt());
	    if (paFuTermicasData.getea3AtPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa3atPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa3atPotMt(paFuTermicasData.getea3AtPotMt());
	    if (paFuTermicasData.getea4AtPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa4atPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa4atPotMt(paFuTermicasData.getea4AtPotMt());
	    if (paFuTermicasData.getea1AtEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa1atEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa1atEneMt(paFuTermicasData.getea1AtEneMt());
	    if (paFuTermicasData.getea2AtEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa2atEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa2atEneMt(paFuTermicasData.getea2AtEneMt());
	    if (paFuTermicasData.getea3AtEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa3atEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa3atEneMt(paFuTermicasData.getea3AtEneMt());
	    if (paFuTermicasData.getea4AtEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa4atEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa4atEneMt(paFuTermicasData.getea4AtEneMt());
	    if (paFuTermicasData.getea1AcPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa1acPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa1acPotMt(paFuTermicasData.getea1AcPotMt());
	    if (paFuTermicasData.getea2AcPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa2acPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa2acPotMt(paFuTermicasData.getea2AcPotMt());
	    if (paFuTermicasData.getea3AcPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa3acPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa3acPotMt(paFuTermicasData.getea3AcPotMt());
	    if (paFuTermicasData.getea4AcPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa4acPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa4acPotMt(paFuTermicasData.getea4AcPotMt());
	    if (paFuTermicasData.getea1AcEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa1acEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa1acEneMt(paFuTermicasData.getea1AcEneMt());
	    if (paFuTermicasData.getea2AcEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa2acEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa2acEneMt(paFuTermicasData.getea2AcEneMt());
	    if (paFuTermicasData.getea3AcEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa3acEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa3acEneMt(paFuTermicasData.getea3AcEneMt());
	    if (paFuTermicasData.getea4AcEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa4acEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa4acEneMt(paFuTermicasData.getea4AcEneMt());

		if (CenOpeShared.getOpeActCaractSuminTermicas()){
			// When the switch is on, the fuel-group code is assigned directly with no null test,
			// so an absent value is passed to the setter as null. That value feeds the sibling
			// WHERE clause below.
			paFuTermicasPersistence.setCodGrupoComb(paFuTermicasData.getCodCombus());
		}

	    // The Ea5/Ea6 and Eb Mt groups follow the copy-or-clear pattern here. In insert they are
	    // only set when present.
	    if (paFuTermicasData.getEa5AfPot()==null)
    		paFuTermicasPersistence.setNullNumEa5afPot();
	    else
	    	paFuTermicasPersistence.setNumEa5afPot(paFuTermicasData.getEa5AfPot());
	    if (paFuTermicasData.getEa5AfEne()==null)
    		paFuTermicasPersistence.setNullNumEa5afEne();
	    else
	    	paFuTermicasPersistence.setNumEa5afEne(paFuTermicasData.getEa5AfEne());
	    if (paFuTermicasData.getEa5AtPot()==null)
    		paFuTermicasPersistence.setNullNumEa5atPot();
	    else
	    	paFuTermicasPersistence.setNumEa5atPot(paFuTermicasData.getEa5AtPot());
	    if (paFuTermicasData.getEa5AtEne()==null)
    		paFuTermicasPersistence.setNullNumEa5atEne();
	    else
	    	paFuTermicasPersistence.setNumEa5atEne(paFuTermicasData.getEa5AtEne());
	    if (paFuTermicasData.getEa5AcPot()==null)
    		paFuTermicasPersistence.setNullNumEa5acPot();
	    else
	    	paFuTermicasPersistence.setNumEa5acPot(paFuTermicasData.getEa5AcPot());
	    if (paFuTermicasData.getEa5AcEne()==null)
    		paFuTermicasPersistence.setNullNumEa5acEne();
	    else
	    	paFuTermicasPersistence.setNumEa5acEne(paFuTermicasData.getEa5AcEne());

	    if (paFuTermicasData.getEa6AfPot()==null)
    		paFuTermicasPersistence.setNullNumEa6afPot();
	    else
	    	paFuTermicasPersistence.setNumEa6afPot(paFuTermicasData.getEa6AfPot());
	    if (paFuTermicasData.getEa6AfEne()==null)
    		paFuTermicasPersistence.setNullNumEa6afEne();
	    else
	    	paFuTermicasPersistence.setNumEa6afEne(paFuTermicasData.getEa6AfEne());
	    if (paFuTermicasData.getEa6AtPot()==null)
    		paFuTermicasPersistence.setNullNumEa6atPot();
	    else
	    	paFuTermicasPersistence.setNumEa6atPot(paFuTermicasData.getEa6AtPot());
	    if (paFuTermicasData.getEa6AtEne()==null)
    		paFuTermicasPersistence.setNullNumEa6atEne();
	    else
	    	paFuTermicasPersistence.setNumEa6atEne(paFuTermicasData.getEa6AtEne());
	    if (paFuTermicasData.getEa6AcPot()==null)
    		paFuTermicasPersistence.setNullNumEa6acPot();
	    else
	    	paFuTermicasPersistence.setNumEa6acPot(paFuTermicasData.getEa6AcPot());
	    if (paFuTermicasData.getEa6AcEne()==null)
    		paFuTermicasPersistence.setNullNumEa6acEne();
	    else
	    	paFuTermicasPersistence.setNumEa6acEne(paFuTermicasData.getEa6AcEne());

	    if (paFuTermicasData.getEa5AfPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa5afPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa5afPotMt(paFuTermicasData.getEa5AfPotMt());
	    if (paFuTermicasData.getEa5AfEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa5afEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa5afEneMt(paFuTermicasData.getEa5AfEneMt());
	    if (paFuTermicasData.getEa5AtPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa5atPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa5atPotMt(paFuTermicasData.getEa5AtPotMt());
	    if (paFuTermicasData.getEa5AtEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa5atEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa5atEneMt(paFuTermicasData.getEa5AtEneMt());
	    if (paFuTermicasData.getEa5AcPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa5acPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa5acPotMt(paFuTermicasData.getEa5AcPotMt());
	    if (paFuTermicasData.getEa5AcEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa5acEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa5acEneMt(paFuTermicasData.getEa5AcEneMt());

	    if (paFuTermicasData.getEa6AfPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa6afPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa6afPotMt(paFuTermicasData.getEa6AfPotMt());
	    if (paFuTermicasData.getEa6AfEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa6afEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa6afEneMt(paFuTermicasData.getEa6AfEneMt());
	    if (paFuTermicasData.getEa6AtPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa6atPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa6atPotMt(paFuTermicasData.getEa6AtPotMt());
	    if (paFuTermicasData.getEa6AtEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa6atEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa6atEneMt(paFuTermicasData.getEa6AtEneMt());
	    if (paFuTermicasData.getEa6AcPotMt()==null)
    		paFuTermicasPersistence.setNullNumEa6acPotMt();
	    else
	    	paFuTermicasPersistence.setNumEa6acPotMt(paFuTermicasData.getEa6AcPotMt());
	    if (paFuTermicasData.getEa6AcEneMt()==null)
    		paFuTermicasPersistence.setNullNumEa6acEneMt();
	    else
	    	paFuTermicasPersistence.setNumEa6acEneMt(paFuTermicasData.getEa6AcEneMt());

	    if (paFuTermicasData.getNumEb1PotMt()==null)
    		paFuTermicasPersistence.setNullNumEb1PotMt();
	    else
	    	paFuTermicasPersistence.setNumEb1PotMt(paFuTermicasData.getNumEb1PotMt());
	    if (paFuTermicasData.getNumEb2PotMt()==null)
    		paFuTermicasPersistence.setNullNumEb2PotMt();
	    else
	    	paFuTermicasPersistence.setNumEb2PotMt(paFuTermicasData.getNumEb2PotMt());
	    if (paFuTermicasData.getNumEb3PotMt()==null)
    		paFuTermicasPersistence.setNullNumEb3PotMt();
	    else
	    	paFuTermicasPersistence.setNumEb3PotMt(paFuTermicasData.getNumEb3PotMt());
	    if (paFuTermicasData.getNumEb4PotMt()==null)
    		paFuTermicasPersistence.setNullNumEb4PotMt();
	    else
	    	paFuTermicasPersistence.setNumEb4PotMt(paFuTermicasData.getNumEb4PotMt());
	    if (paFuTermicasData.getNumEb1EneMt()==null)
    		paFuTermicasPersistence.setNullNumEb1EneMt();
	    else
	    	paFuTermicasPersistence.setNumEb1EneMt(paFuTermicasData.getNumEb1EneMt());
	    if (paFuTermicasData.getNumEb2EneMt()==null)
    		paFuTermicasPersistence.setNullNumEb2EneMt();
	    else
	    	paFuTermicasPersistence.setNumEb2EneMt(paFuTermicasData.getNumEb2EneMt());
	    if (paFuTermicasData.getNumEb3EneMt()==null)
    		paFuTermicasPersistence.setNullNumEb3EneMt();
	    else
	    	paFuTermicasPersistence.setNumEb3EneMt(paFuTermicasData.getNumEb3EneMt());
	    if (paFuTermicasData.getNumEb4EneMt()==null)
    		paFuTermicasPersistence.setNullNumEb4EneMt();
	    else
	    	paFuTermicasPersistence.setNumEb4EneMt(paFuTermicasData.getNumEb4EneMt());

    	// The Pc fields use the data object's isNullX test and clear the column when it reports
    	// null, so an update can remove a previously stored value.
    	if (!paFuTermicasData.isNullPcCarbon())
    		paFuTermicasPersistence.setPcCarbon(paFuTermicasData.getPcCarbon());
    	else
    		paFuTermicasPersistence.setNullPcCarbon();

    	if (!paFuTermicasData.isNullPcGo())
    		paFuTermicasPersistence.setPcGo(paFuTermicasData.getPcGo());
    	else
    		paFuTermicasPersistence.setNullPcGo();

    	if (!paFuTermicasData.isNullPcFo())
    		paFuTermicasPersistence.setPcFo(paFuTermicasData.getPcFo());
    	else
    		paFuTermicasPersistence.setNullPcFo();

    	if (!paFuTermicasData.isNullPcAux())
    		paFuTermicasPersistence.setPcAux(paFuTermicasData.getPcAux());
    	else
    		paFuTermicasPersistence.setNullPcAux();



    	if (!paFuTermicasData.isNullPcCarbonMt())
    		paFuTermicasPersistence.setPcCarbonMt(paFuTermicasData.getPcCarbonMt());
    	else
    		paFuTermicasPersistence.setNullPcCarbonMt();
    	
    	if (!paFuTermicasData.isNullPcGoMt())
    		paFuTermicasPersistence.setPcGoMt(paFuTermicasData.getPcGoMt());
    	else
    		paFuTermicasPersistence.setNullPcGoMt();

    	if (!paFuTermicasData.isNullPcFoMt())
    		paFuTermicasPersistence.setPcFoMt(paFuTermicasData.getPcFoMt());
    	else
    		paFuTermicasPersistence.setNullPcFoMt();

    	if (!paFuTermicasData.isNullPcAuxMt())
    		paFuTermicasPersistence.setPcAuxMt(paFuTermicasData.getPcAuxMt());
    	else
    		paFuTermicasPersistence.setNullPcAuxMt();

		// Prueba and the three dates are cleared when absent. Sibling rows, by contrast, only
		// receive them when present.
		if (paFuTermicasData.getPrueba()!=null)
			paFuTermicasPersistence.setPrueba(paFuTermicasData.getPrueba());
		else
    		paFuTermicasPersistence.setNullPrueba();
    	
		if (paFuTermicasData.getFecPublicada()!=null)
			paFuTermicasPersistence.setFecHorPublicadaExtended(paFuTermicasData.getFecPublicada());
		else
    		paFuTermicasPersistence.setNullFecHorPublicada();
		if (paFuTermicasData.getFecRealizada()!=null)
			paFuTermicasPersistence.setFecHorRealizadaExtended(paFuTermicasData.getFecRealizada());
		else
    		paFuTermicasPersistence.setNullFecHorRealizada();
		if (paFuTermicasData.getFecAplica()!=null)
			paFuTermicasPersistence.setFecHorAplicaExtended(paFuTermicasData.getFecAplica());
		else
    		paFuTermicasPersistence.setNullFecHorAplica();
		// Start-type columns are touched only with the switch on. Each one is copied or cleared,
		// apart from the three observation fields below.
		if (CenOpeShared.getOpePafuTermActTiposArr()) {
			if (paFuTermicasData.getNetaMaxEstable()!=null)
				paFuTermicasPersistence.setNetaMaxEstable(paFuTermicasData.getNetaMaxEstable());
			else
	    		paFuTermicasPersistence.setNullNetaMaxEstable();
			if (paFuTermicasData.getNetaMinEstable()!=null)
				paFuTermicasPersistence.setNetaMinEstable(paFuTermicasData.getNetaMinEstable());
			else
	    		paFuTermicasPersistence.setNullNetaMinEstable();
			if (paFuTermicasData.getNetaMinPreferente()!=null)
				paFuTermicasPersistence.setNetaMinPref(paFuTermicasData.getNetaMinPreferente());
			else
	    		paFuTermicasPersistence.setNullNetaMinPref();
			if (paFuTermicasData.getConsideraciones()!=null)
				paFuTermicasPersistence.setConsideraciones(paFuTermicasData.getConsideraciones());
			else
	    		paFuTermicasPersistence.setNullConsideraciones();
			if (paFuTermicasData.getTenNomAlta()!=null)
				paFuTermicasPersistence.setTenNomAlta(paFuTermicasData.getTenNomAlta());
			else
	    		paFuTermicasPersistence.setNullTenNomAlta();
			if (paFuTermicasData.getTenNomBaja()!=null)
				paFuTermicasPersistence.setTenNomBaja(paFuTermicasData.getTenNomBaja());
			else
	    		paFuTermicasPersistence.setNullTenNomBaja();
			if (paFuTermicasData.getAbsReactPcAlta()!=null)
				paFuTermicasPersistence.setReactPcAlta(paFuTermicasData.getAbsReactPcAlta());
			else
	    		paFuTermicasPersistence.setNullReactPcAlta();
			if (paFuTermicasData.getAbsReactPcBaja()!=null)
				paFuTermicasPersistence.setReactPcBaja(paFuTermicasData.getAbsReactPcBaja());
			else
	    		paFuTermicasPersistence.setNullReactPcBaja();
			if (paFuTermicasData.getAbsReactMtAlta()!=null)
				paFuTermicasPersistence.setReactMtAlta(paFuTermicasData.getAbsReactMtAlta());
			else
	    		paFuTermicasPersistence.setNullReactMtAlta();
			if (paFuTermicasData.getAbsReactMtBaja()!=null)
				paFuTermicasPersistence.setReactMtBaja(paFuTermicasData.getAbsReactMtBaja());
			else
	    		paFuTermicasPersistence.setNullReactMtBaja();
			if (paFuTermicasData.getContingencias()!=null)
				paFuTermicasPersistence.setContingencias(paFuTermicasData.getContingencias());
			else
	    		paFuTermicasPersistence.setNullContingencias();
			if (paFuTermicasData.getCarbon()!=null)
				paFuTermicasPersistence.setCarbon(paFuTermicasData.getCarbon());
			else
	    		paFuTermicasPersistence.setNullCarbon();
			if (paFuTermicasData.getFueloil()!=null)
				paFuTermicasPersistence.setFueloil(paFuTermicasData.getFueloil());
			else
	    		paFuTermicasPersistence.setNullFueloil();
			if (paFuTermicasData.getGasoil()!=null)
				paFuTermicasPersistence.setGasoil(paFuTermicasData.getGasoil());
			else
	    		paFuTermicasPersistence.setNullGasoil();
			if (paFuTermicasData.getGas()!=null)
				paFuTermicasPersistence.setGas(paFuTermicasData.getGas());
			else
	    		paFuTermicasPersistence.setNullGas();
			if (paFuTermicasData.getTmParadoCon()!=null)
				paFuTermicasPersistence.setTmParadoCon(paFuTermicasData.getTmParadoCon());
			else
	    		paFuTermicasPersistence.setNullTmParadoCon();
			if (paFuTermicasData.getTmParadoSin()!=null)
				paFuTermicasPersistence.setTmParadoSin(paFuTermicasData.getTmParadoSin());
			else
	    		paFuTermicasPersistence.setNullTmParadoSin();
			if (paFuTermicasData.getTmAcopCon()!=null)
				paFuTermicasPersistence.setTmAcopCon(paFuTermicasData.getTmAcopCon());
			else
	    		paFuTermicasPersistence.setNullTmAcopCon();
			if (paFuTermicasData.getTmAcopSin()!=null)
				paFuTermicasPersistence.setTmAcopSin(paFuTermicasData.getTmAcopSin());
			else
	    		paFuTermicasPersistence.setNullTmAcopSin();
			if (paFuTermicasData.getTdAcop()!=null)
				paFuTermicasPersistence.setTdAcop(paFuTermicasData.getTdAcop());
			else
	    		paFuTermicasPersistence.setNullTdAcop();
			if (paFuTermicasData.getTdDesacop()!=null)
				paFuTermicasPersistence.setTdDesacop(paFuTermicasData.getTdDesacop());
			else
	    		paFuTermicasPersistence.setNullTdDesacop();
			// These three observation fields are written only when present. A null input keeps the
			// stored text rather than clearing it.
			if (paFuTermicasData.getObservacionesII()!=null)
				paFuTermicasPersistence.setObservacionesIi(paFuTermicasData.getObservacionesII());
			if (paFuTermicasData.getObsTipoArranque()!=null)
				paFuTermicasPersistence.setObsTipoArranque(paFuTermicasData.getObsTipoArranque());
			if (paFuTermicasData.getObsProducciones()!=null)
				paFuTermicasPersistence.setObsProducciones(paFuTermicasData.getObsProducciones());
		}
    	
    	// Places the caller's optimistic-lock value on the object before the update, so the write
    	// carries the version the caller last read, not the one just loaded by read.
    	paFuTermicasPersistence.setOptimistLock(paFuTermicasData.getOptimistLock());
    	paFuTermicasPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
    	paFuTermicasPersistence.setFecHorActExtended(fecHorActual);

    	// The update is issued after all fields are set. Its result controls only the sibling
    	// restamp and the return value; the child writes below run regardless.
    	bUpdate = paFuTermicasPersistence.update(header.getConn());

    	// Reinserts the mills deleted at the start. The parent id is whatever each mill data
    	// object already holds, since none is stamped here.
    	for(int i=0; i<paFuTermicasData.numMolinos(); i++){
    		CenOpePaFuMolinosData molinoData = paFuTermicasData.getMolino(i);
    		molinosHelper.insertMolino(header,molinoData,errorBundle);
    	}

    	// Reinserts the steps deleted at the start, again using the parent id carried by each step
    	// object.
    	for(int i=0; i<paFuTermicasData.numEscalones(); i++){
    		CenOpePaFuEscalonesTermData escalonData = paFuTermicasData.getEscalon(i);
    		escalonesHelper.insertEscalonTerm(header,escalonData,errorBundle);
    	}

    	// With the switch off, consumption rows are left untouched by an update: none are deleted,
    	// inserted or updated. With it on, an id of -1 means insert and any other id means update.
    	if (CenOpeShared.getOpeActCaractSuminTermicas()){
	    	for(int i=0; i<paFuTermicasData.numConsumos(); i++){
	    		CenOpePaFuConsumosTermData consumoData = paFuTermicasData.getConsumo(i);
	    		if (consumoData.getIdConsumo()==-1){
	    			consumosHelper.insertConsumo(header, consumoData, errorBundle);
	    		}else{
	    			consumosHelper.updateConsumo(header, consumoData, errorBundle);
	    		}
	    	}
    	}
    	
    	// Stop consumptions follow the same -1 insert or update routing, under the same switch.
    	if (CenOpeShared.getOpeActCaractSuminTermicas()){
	    	for(int i=0; i<paFuTermicasData.numConsumosParada(); i++){
	    		CenOpePaFuConsumosParadaTermData consumoDataP = paFuTermicasData.getConsumoParada(i);
	    		if (consumoDataP.getIdConsumo()==-1){
	    			consumosHelper.insertConsumoParada(header, consumoDataP, errorBundle);
	    		}else{
	    			consumosHelper.updateConsumoParada(header, consumoDataP, errorBundle);
	    		}
	    	}
    	}

		// Clears the old start-type tree first, then rebuilds it from the input. Without this,
		// each update would add a duplicate set of start types, because the inserts below always
		// create new rows.
		if (CenOpeShared.getOpePafuTermActTiposArr()) {
			deleteRegTables(header.getConn(), idPaFuTermicas);
			for(int i=0; i<paFuTermicasData.numTipoArr(); i++) {
				ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo arranque = (ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo) paFuTermicasData.lArranques.get(i);
				// The parent id comes from the data object, the same id used for the deletes
				// above, so the rebuilt tree hangs off the record being edited.
				lIdTipoArr = insertTipoArr(header, arranque, paFuTermicasData.getIdPafuTermicas(), errorBundle);
				if (lIdTipoArr > 0) {
					insertTiemposArr(header, arranque, lIdTipoArr, errorBundle);
					insertTermPotEner(header, arranque, lIdTipoArr);
					insertTermTotalPE(header, arranque, lIdTipoArr);
					insertTermConsArr(header, arranque, lIdTipoArr);
				}
			}
		}
    	// Sibling refresh after an update: every other pending record of the same group
    	// (FEC_HOR_APLICACION_TS IS NULL) with a different, non-null fuel group code is stamped
    	// with this edit. CodGrupo and CodGrupoComb are written into the SQL as quoted
    	// literals.
    	if (bUpdate && CenOpeShared.getOpeActCaractSuminTermicas()) {
    		// Built from the values just written to the edited record, before the reassignment in
    		// the loop below replaces that object.
    		sWhere = "COD_GRUPO = " + toSqlLiteral(paFuTermicasPersistence.getCodGrupo()) + " AND COD_GRUPO_COMB IS NOT NULL AND COD_GRUPO_COMB <> " + toSqlLiteral(paFuTermicasPersistence.getCodGrupoComb()) + " AND FEC_HOR_APLICACION_TS IS NULL";
			vList = CenopePafuTermicas.search(header.getConn(), sWhere, "");
        	for(int i=0; i<vList.size(); i++){
				paFuTermicasPersistence = new CenopePafuTermicas();
            	paFuTermicasPersistence = (CenopePafuTermicas)vList.get(i);
            	paFuTermicasPersistence.setIndDesactualizado(false);

            	// Siblings reuse cal1 and cal2 from the edited record, not their own edit dates.
            	// If the edited record was last saved today, each sibling's own revision goes up
            	// by one; otherwise each sibling's revision resets to 0. Example: a sibling at
            	// revision 4 becomes 5 in the first case and 0 in the second.
            	if (cal1.get(Calendar.YEAR)==cal2.get(Calendar.YEAR)){
        			if (cal1.get(Calendar.MONTH)==cal2.get(Calendar.MONTH)){
        				if (cal1.get(Calendar.DAY_OF_MONTH)==cal2.get(Calendar.DAY_OF_MONTH)){
        					paFuTermicasPersistence.setNumRevision(paFuTermicasPersistence.getNumRevision()+1);
            	    	}else{
        	            	paFuTermicasPersistence.setNumRevision(0);
            	    	}
        			}else{
        	            paFuTermicasPersistence.setNumRevision(0);
        			}    		
            	}else{
        	       paFuTermicasPersistence.setNumRevision(0);
            	}            	
            	
            	// Stamps the sibling with the same edit date, audit user and audit time as the
            	// edited record, clears its responsible user and leaves its flag true.
            	paFuTermicasPersistence.setFecEdicion(fecHorActual);
            	paFuTermicasPersistence.setNullCodUsuResponsable();

            	paFuTermicasPersistence.setIndDesactualizado(true);

            	paFuTermicasPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
	        	paFuTermicasPersistence.setFecHorActExtended(fecHorActual);
				

				// Only the test value and the three dates present in the input are copied onto the
				// sibling. Absent values leave the sibling's stored values as they are.
				if (paFuTermicasData.getPrueba()!=null)
					paFuTermicasPersistence.setPrueba(paFuTermicasData.getPrueba());
				if (paFuTermicasData.getFecPublicada()!=null)
					paFuTermicasPersistence.setFecHorPublicadaExtended(paFuTermicasData.getFecPublicada());
				if (paFuTermicasData.getFecRealizada()!=null)
					paFuTermicasPersistence.setFecHorRealizadaExtended(paFuTermicasData.getFecRealizada());
				if (paFuTermicasData.getFecAplica()!=null)
					paFuTermicasPersistence.setFecHorAplicaExtended(paFuTermicasData.getFecAplica());
				
            	// Each sibling is written separately, and its update result is not checked.
            	paFuTermicasPersistence.update(header.getConn());
        	}
    	}

    	// Returns only the main update's result.
    	return bUpdate;
	}catch (GcqsQuerySystemException e) {
	    // Same translation as in insert. Only the query-system exception is logged and turned into
	    // a BusinessRuleException with code -100; other exceptions propagate as they are.
	    Log logInstance;
	    logInstance = Log.getInstance();
	    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).
                          toString() + "]: Error [" + e.toString() + "]");
	    throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).
            getString("ErrorWhileOperatingDatabase"), -100);
    }
}

	/**
	 * Returns the value as a quoted SQL string literal, or NULL when the value is null.
	 */
	private static String toSqlLiteral(String value) {
		// A null value yields the bare keyword NULL with no quotes. Any other value is wrapped in
		// single quotes with each embedded quote doubled. Example: A'B becomes 'A''B'. The quote
		// character has no special meaning in the regex or in the replacement string, so
		// replaceAll treats it literally.
		if (value == null)
			return "NULL";
		return "'" + value.replaceAll("'", "''") + "'";
	}

	/**
	 * Inserts one start-type row under the given record id and returns the new row's id, which the
	 * caller uses as the parent key for that start type's four child tables. Database query
	 * failures become a BusinessRuleException with code -100.
	 */
	public long insertTipoArr(CenOpeRqHeaderData header,
			ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo arranque, long lIdPafuTermicas,
			ResourceBundle errorBundle)
	throws BusinessRuleException, GcgcCorruptedRegisterException, SQLException, InvalidRequest	{
		
        CenopePafuTermTipoArr pTipoArr = null;
        
        try {
                Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
                pTipoArr = new CenopePafuTermTipoArr();

                // The id is reserved on the connection before the fields are set, and read back
                // after the insert as the return value.
                pTipoArr.newId(header.getConn());

                pTipoArr.setIdPafuTermicas(lIdPafuTermicas);
                // Stores the start type's description and type value exactly as the request node
                // supplies them.
                pTipoArr.setDesTipoArr(arranque.getDescripcion());
                pTipoArr.setTipo(arranque.getTipo());
                
	        	// The create and update timestamps are the same instant, taken once from the
	        	// header's system date.
	        	pTipoArr.setCreateDateTs(new Timestamp(fecHorActual.getTime()));
	        	pTipoArr.setUpdateDateTs(new Timestamp(fecHorActual.getTime()));
	        	pTipoArr.setUpdateUser(String.valueOf(header.getUser().getId()));
	        	// The update-program column records this class's runtime name.
	        	pTipoArr.setUpdateProgram(this.getClass().getName());

                pTipoArr.insert(header.getConn());
                return pTipoArr.getIdPafuTipoArr();
        } catch (GcqsQuerySystemException e) {
                Log logInstance;
                logInstance = Log.getInstance();
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).
                                  toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).
                                                getString("ErrorWhileOperatingDatabase"), -100);
        }
	}

	/**
	 * Inserts one times row for the given start-type id. Each of the four times is set only when
	 * the request node supplies it; an absent value leaves the new object's default.
	 */
	public void insertTiemposArr(CenOpeRqHeaderData header,
			ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo arranque, long lIdPafuTipoArr,
			ResourceBundle errorBundle)
	throws BusinessRuleException, GcgcCorruptedRegisterException, SQLException, InvalidRequest	{
		
        CenopePafuTermTiemposArr pTiemposArr = null;
        
        try {
                Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
                pTiemposArr = new CenopePafuTermTiemposArr();

                pTiemposArr.newId(header.getConn());

                // The start-type id returned by insertTipoArr is the only link between this row
                // and its record.
                pTiemposArr.setIdPafuTipoArr(lIdPafuTipoArr);
                if (arranque.getTaParado()!=null)
                	pTiemposArr.setTaParado(arranque.getTaParado());
                if (arranque.getTaAcop()!=null)
                	pTiemposArr.setTaAcop(arranque.getTaAcop());
                if (arranque.getTpParado()!=null)
                	pTiemposArr.setTpParado(arranque.getTpParado());
                if (arranque.getTpAcop()!=null)
                	pTiemposArr.setTpAcop(arranque.getTpAcop());
                
                pTiemposArr.setCreateDateTs(new Timestamp(fecHorActual.getTime()));
                pTiemposArr.setUpdateDateTs(new Timestamp(fecHorActual.getTime()));
                pTiemposArr.setUpdateUser(String.valueOf(header.getUser().getId()));
                pTiemposArr.setUpdateProgram(this.getClass().getName());

                // Only one times row is created per call, so calling this twice for the same start
                // type writes two rows.
                pTiemposArr.insert(header.getConn());
                return;
        } catch (GcqsQuerySystemException e) {
                Log logInstance;
                logInstance = Log.getInstance();
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).
                                  toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).
                                                getString("ErrorWhileOperatingDatabase"), -100);
        }
	}
	   
	/**
	 * Removes the whole start-type tree of one record. It first deletes the four child tables for
	 * each start-type row, then the start-type rows themselves. The children are found through the
	 * start-type ids, so deleting the parents first would lose the ids needed to find them and
	 * leave the children behind.
	 */
	private static void deleteRegTables(Connection conn, long lIdPafuTermicas)
    throws SQLException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException
    {
        String sWhere = "";
        String sClassName = "";
        List vTiposArr = null;
        CenopePafuTermTipoArr pTipoArr = null;
        
        sWhere = "ID_PAFU_TERMICAS = "+lIdPafuTermicas;
        
        // Lists every start-type row of the record. When the list is empty the per-type deletes
        // are skipped, and only the final parent delete runs.
        vTiposArr = CenopePafuTermTipoArr.search(conn, sWhere, "");
        
        if (!vTiposArr.isEmpty()) {
	        
	        for (int i=0; i<vTiposArr.size(); i++) {
	        	
	        	pTipoArr = (CenopePafuTermTipoArr) vTiposArr.get(i);
	        	
	        	// The child tables are keyed by start-type id, so a separate WHERE clause is built
	        	// for each start type.
	        	sWhere = "ID_PAFU_TIPO_ARR = "+pTipoArr.getIdPafuTipoArr();
	        	
	        	sClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuTermTiemposArr";
	            // Deletes times, power/energy, totals and start consumptions, the same four tables
	            // that the insert path fills for each start type.
	            CenOpePersistenceHelper.deleteObject(conn, sClassName, sWhere);
	            
	            sClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuTermPotEner";
	            CenOpePersistenceHelper.deleteObject(conn, sClassName, sWhere);
	
	            sClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuTermTotalPE";
	            CenOpePersistenceHelper.deleteObject(conn, sClassName, sWhere);
	            
	            sClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuTermConsArr";
	            CenOpePersistenceHelper.deleteObject(conn, sClassName, sWhere);
	            	        	
	        }
	        
        }
        	
    	// The WHERE clause is rebuilt on the record id because the loop left it pointing at the
    	// last start type.
    	sWhere = "ID_PAFU_TERMICAS = "+lIdPafuTermicas;
    	sClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuTermTipoArr";
        CenOpePersistenceHelper.deleteObject(conn, sClassName, sWhere);    	
    	
    }

  	/**
  	 * Upserts one hourly power/energy row for the given record. An id of 0 reserves a new key and
  	 * inserts; any other id reads the stored row and updates it. If read returns null, nothing is
  	 * written and only the start and end traces are logged.
  	 */
  	public void insertPafuTermPotEneH(CenOpeRqHeaderData header, 
  			long lIdTermicas,
  			ICenOpePaFuTermicasRequest.NodoDatos.PotEne potEne)
  	throws SQLException, InvalidRequest, GcgcCorruptedRegisterException 
  	{
  	    Log.getInstance().trace("Start insertPafuTermPotEneH");
  	    // Set to true only on the new-row branch. It decides between insert and update after the
  	    // fields are set.
  	    Boolean booNueva = Boolean.FALSE;

  	    CenopePafuTermPotEneH pCenopePafuTermPotEneH = null;
  		if (potEne.getId()==0){
  			pCenopePafuTermPotEneH = new CenopePafuTermPotEneH();
  			pCenopePafuTermPotEneH.newId(header.getConn());
  			booNueva = Boolean.TRUE;
  		}
  		else {
  			pCenopePafuTermPotEneH = CenopePafuTermPotEneH.read(header.getConn(), potEne.getId());
  		}
  		if (pCenopePafuTermPotEneH!=null){
  	    	// The parent record id is written on both branches, so an update can also move an
  	    	// existing row to the record passed in.
  	    	pCenopePafuTermPotEneH.setIdPafuTermicas(lIdTermicas);
  	        pCenopePafuTermPotEneH.setHora(potEne.getHora());
  	        pCenopePafuTermPotEneH.setPotPc(potEne.getPOTPC());
  	        pCenopePafuTermPotEneH.setPotMt(potEne.getPOTMT());
  	        pCenopePafuTermPotEneH.setPotPcRef(potEne.getPOTPCREF());
  	        pCenopePafuTermPotEneH.setPotMtRef(potEne.getPOTMTREF());
  	        pCenopePafuTermPotEneH.setEnePc(potEne.getENEPC());
  	        pCenopePafuTermPotEneH.setEneMt(potEne.getENEMT());
  	        pCenopePafuTermPotEneH.setEnePcRef(potEne.getENEPCREF());
  	        pCenopePafuTermPotEneH.setEneMtRef(potEne.getENEMTREF());
  	        // Takes the caller's optimistic-lock value for both new and existing rows.
  	        pCenopePafuTermPotEneH.setOptimistLock(potEne.getOptimistLock());
  	        
  	      	// Both the update and create timestamps are set to the current instant on either
  	      	// branch.
  	      	pCenopePafuTermPotEneH.setUpdateDateTs(new java.sql.Timestamp(new java.sql.Date(new java.util.Date().getTime()).getTime()));
  	      	pCenopePafuTermPotEneH.setCreateDateTs(new java.sql.Timestamp(new java.sql.Date(new java.util.Date().getTime()).getTime()));
  	      	pCenopePafuTermPotEneH.setUpdateUser(String.valueOf(header.getUser().getId()));
  	      	pCenopePafuTermPotEneH.setUpdateProgram("insertPafuTermPotEneH");	
  	        
  	      	if (booNueva){
  	      	    Log.getInstance().trace("New Record");
  				pCenopePafuTermPotEneH.insert(header.getConn());
  	      	}
  			else{
  	      	    Log.getInstance().trace("Update Record");
  	      		pCenopePafuTermPotEneH.update(header.getConn());
  			}
  	      	// Traces the stored values after the write, including the id assigned on the insert
  	      	// branch.
  	      	Log.getInstance().trace("CenopePafuTermPotEneH = {"+
  	      	        "ID_PAFU_POT_ENE = " + pCenopePafuTermPotEneH.getIdPafuPotEne() +
  	      	        ", ID_PAFU_TERMICAS = " + pCenopePafuTermPotEneH.getIdPafuTermicas() +
  	      	        ", HORA = "+ pCenopePafuTermPotEneH.getHora() +
  	      	        ", POT_PC = "+ pCenopePafuTermPotEneH.getPotPc() +
  	      	        ", ENE_PC = "+ pCenopePafuTermPotEneH.getEnePc() +
  	      	        ", POT_MT = "+ pCenopePafuTermPotEneH.getPotMt() +
  	      	        ", ENE_MT = "+ pCenopePafuTermPotEneH.getEneMt() +
  	      	        ", POT_PC_REF = "+ pCenopePafuTermPotEneH.getPotPcRef() +
  	      	        ", ENE_PC_REF = "+ pCenopePafuTermPotEneH.getEnePcRef() +
  	      	        ", POT_MT_REF = "+ pCenopePafuTermPotEneH.getPotMtRef() +
  	      	        ", ENE_MT_REF = "+ pCenopePafuTermPotEneH.getEneMtRef() +
  	      			"}");
  		}
  	    Log.getInstance().trace("End insertPafuTermPotEneH");
  	}

	/**
	 * Upserts one consumption row for the given record using the same rule: id 0 inserts a new row
	 * with a fresh key, any other id reads and updates the stored row. If read returns null,
	 * nothing is written.
	 */
	public void insertPafuTermConsumos(CenOpeRqHeaderData header, long lIdTermicas,
			ICenOpePaFuTermicasRequest.NodoDatos.ConsumosMt consumosMt) 
		throws InvalidRequest, SQLException, GcgcCorruptedRegisterException 
		{
			Log.getInstance().trace("Start insertPafuTermConsumos");
			Boolean booNueva = Boolean.FALSE;
	
			CenopePafuTermConsumos pCenopePafuTermConsumos = null;
			if (consumosMt.getId()==0){
				pCenopePafuTermConsumos = new CenopePafuTermConsumos();
				pCenopePafuTermConsumos.newId(header.getConn());
				booNueva = Boolean.TRUE;
			}
			else {
				pCenopePafuTermConsumos = CenopePafuTermConsumos.read(header.getConn(), consumosMt.getId());
			}
			if (pCenopePafuTermConsumos!=null){
				// The record id, concept code, consumption value and observations are copied from
				// the request node on both branches.
				pCenopePafuTermConsumos.setIdPafuTermicas(lIdTermicas);
				pCenopePafuTermConsumos.setCodConcepto(consumosMt.getCodConcepto());
				pCenopePafuTermConsumos.setConsumos(consumosMt.getConsumos());
				pCenopePafuTermConsumos.setObservaciones(consumosMt.getObservaciones());
	   	        
				// This table takes java.sql.Date values for its audit dates, not the Timestamps
				// used by the other tables in this class, and both dates are set on either branch.
				pCenopePafuTermConsumos.setUpdateDate(new java.sql.Date(new java.util.Date().getTime()));
				pCenopePafuTermConsumos.setCreateDate(new java.sql.Date(new java.util.Date().getTime()));
				pCenopePafuTermConsumos.setUpdateUser(String.valueOf(header.getUser().getId()));
	   	      	pCenopePafuTermConsumos.setUpdateProgram("insertPafuTermPotEneH");	
				
				if (booNueva){
					Log.getInstance().trace("New Record");
					pCenopePafuTermConsumos.insert(header.getConn());
				}
				else{
					Log.getInstance().trace("Update Record");
					pCenopePafuTermConsumos.update(header.getConn());
				}
				// Traces the row after the write, so the trace shows the new id when a row was
				// inserted.
				Log.getInstance().trace("CenopePafuTermConsumos = {"+
				        "ID_CONSUMO = " + pCenopePafuTermConsumos.getIdConsumo() +
				        ", ID_PAFU_TERMICAS = " + pCenopePafuTermConsumos.getIdPafuTermicas() +
				        ", COD_CONCEPTO = "+ pCenopePafuTermConsumos.getCodConcepto() +
				        ", CONSUMOS = "+ pCenopePafuTermConsumos.getConsumos() +
				        ", OBSERVACIONES = "+ pCenopePafuTermConsumos.getObservaciones() +
					"}");
			}
		    Log.getInstance().trace("End insertPafuTermConsumos");
  	}  	
	

	/**
	 * Inserts one power/energy row for each PotEner entry of the start type, always as a new row
	 * with a fresh key. A count of zero writes nothing. Old rows are not removed here; the update
	 * path clears them through deleteRegTables before calling this.
	 */
	public void insertTermPotEner(CenOpeRqHeaderData header, 
			ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo arranque, long lIdTipoArr) 
	throws SQLException, InvalidRequest, GcgcCorruptedRegisterException {
		
		Log.getInstance().trace("Start insertPafuTermPotEner");
  	    boolean bNew = false;
  	    String strWhere = null;
  	    List vList = null;
  	    
		ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo.PotEner potEner = null;
		CenopePafuTermPotEner pCenopePafuTermPotEner = null;
		
		for (int i = 0; i < arranque.getPotEnerCount(); i++) {
			potEner = arranque.getPotEner(i);
			
			pCenopePafuTermPotEner = new CenopePafuTermPotEner();
			
			// Each entry gets its own key reserved on the connection before its fields are set.
			pCenopePafuTermPotEner.newId(header.getConn());
				
  	      	pCenopePafuTermPotEner.setIdPafuTipoArr(lIdTipoArr);
  	      	pCenopePafuTermPotEner.setNumHora(potEner.getNumHora());
  	      	pCenopePafuTermPotEner.setTabla(potEner.getTabla());
  	      	pCenopePafuTermPotEner.setPotencia(potEner.getPotencia());
  	      	pCenopePafuTermPotEner.setEnergia(potEner.getEnergia());
  	      			
  	      	// New rows start with optimistic-lock value 1. The totals and start-consumption rows
  	      	// below do the same.
  	      	pCenopePafuTermPotEner.setOptimistLock(1);
  	      	pCenopePafuTermPotEner.setUpdateDateTs(new java.sql.Timestamp(new java.sql.Date(new java.util.Date().getTime()).getTime()));
  	      	pCenopePafuTermPotEner.setCreateDateTs(new java.sql.Timestamp(new java.sql.Date(new java.util.Date().getTime()).getTime()));
  	      	pCenopePafuTermPotEner.setUpdateUser(String.valueOf(header.getUser().getId()));
  	      	pCenopePafuTermPotEner.setUpdateProgram(this.getClass().getName());	
  			pCenopePafuTermPotEner.insert(header.getConn());
			
		}		
		
  	    Log.getInstance().trace("End insertPafuTermPotEner");
	}
	
	/**
	 * Inserts one totals row for each TotalPE entry of the start type, with a fresh key each.
	 * These rows are only ever added here; removal happens in deleteRegTables.
	 */
	public void insertTermTotalPE(CenOpeRqHeaderData header, 
			ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo arranque, long lIdTipoArr) 
	throws SQLException, InvalidRequest, GcgcCorruptedRegisterException {
		
		Log.getInstance().trace("Start insertTermTotalPE");
  	    boolean bNew = false;
  	    String strWhere = null;
  	    List vList = null;
  	    
		ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo.TotalPE totalPE = null;
		CenopePafuTermTotalPE pCenopePafuTermTotalPE = null;
		
		for (int i = 0; i < arranque.getTotalPECount(); i++) {
			totalPE = arranque.getTotalPE(i);
			
			pCenopePafuTermTotalPE = new CenopePafuTermTotalPE();
			
			pCenopePafuTermTotalPE.newId(header.getConn());
				
  	      	pCenopePafuTermTotalPE.setIdPafuTipoArr(lIdTipoArr);
  	      	pCenopePafuTermTotalPE.setTabla(totalPE.getTabla());
  	      	// Stores the table, total energy and total time exactly as the request node supplies
  	      	// them, with no null tests.
  	      	pCenopePafuTermTotalPE.setTotalEnergia(totalPE.getTotalEnergia());
  	      	pCenopePafuTermTotalPE.setTotalTiempo(totalPE.getTotalTiempo());
  	      		
  	      	pCenopePafuTermTotalPE.setOptimistLock(1);
  	      	pCenopePafuTermTotalPE.setUpdateDateTs(new java.sql.Timestamp(new java.sql.Date(new java.util.Date().getTime()).getTime()));
  	      	pCenopePafuTermTotalPE.setCreateDateTs(new java.sql.Timestamp(new java.sql.Date(new java.util.Date().getTime()).getTime()));
  	      	pCenopePafuTermTotalPE.setUpdateUser(String.valueOf(header.getUser().getId()));
  	      	pCenopePafuTermTotalPE.setUpdateProgram(this.getClass().getName());	
  			pCenopePafuTermTotalPE.insert(header.getConn());
			
		}		
		
  	    Log.getInstance().trace("End insertTermTotalPE");
	}	
	
	/**
	 * Inserts one start-consumption row for each ConsArr entry of the start type, with a fresh key
	 * each, storing its concept code, table and the G2on/G2off values as given.
	 */
	public void insertTermConsArr(CenOpeRqHeaderData header, 
			ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo arranque, long lIdTipoArr) 
	throws SQLException, InvalidRequest, GcgcCorruptedRegisterException {
		
		Log.getInstance().trace("Start insertTermConsArr");
  	    boolean bNew = false;
  	    String strWhere = null;
  	    List vList = null;
  	    
		ICenOpePaFuTermicasRequest.NodoDatos.Arranques.Tipo.ConsArr consArr = null;
		CenopePafuTermConsArr pCenopePafuTermConsArr = null;
		
		for (int i = 0; i < arranque.getConsArrCount(); i++) {
			consArr = arranque.getConsArr(i);
			
			pCenopePafuTermConsArr = new CenopePafuTermConsArr();
			
			pCenopePafuTermConsArr.newId(header.getConn());
				
  	      	pCenopePafuTermConsArr.setIdPafuTipoArr(lIdTipoArr);
  	      	pCenopePafuTermConsArr.setCodConcepto(consArr.getCodConcepto());
  	      	pCenopePafuTermConsArr.setTabla(consArr.getTabla());
  	      	pCenopePafuTermConsArr.setG2on(consArr.getG2on());
  	      	pCenopePafuTermConsArr.setG2off(consArr.getG2off());
  	      		
  	      	pCenopePafuTermConsArr.setOptimistLock(1);
  	      	pCenopePafuTermConsArr.setUpdateDateTs(new java.sql.Timestamp(new java.sql.Date(new java.util.Date().getTime()).getTime()));
  	      	pCenopePafuTermConsArr.setCreateDateTs(new java.sql.Timestamp(new java.sql.Date(new java.util.Date().getTime()).getTime()));
  	      	pCenopePafuTermConsArr.setUpdateUser(String.valueOf(header.getUser().getId()));
  	      	pCenopePafuTermConsArr.setUpdateProgram(this.getClass().getName());	
  			// Each row is inserted on the header's connection as soon as it is filled. A failure
  			// partway through leaves the earlier rows of this start type already written.
  			pCenopePafuTermConsArr.insert(header.getConn());
			
		}		
		
  	    Log.getInstance().trace("End insertTermConsArr");
	}	
	
}
