/*
 * Checks a disposition request against a chain of business rules and returns the code of the first
 * rule that fails, or 0 when every rule that applies passes. validateDisposition runs the unicity,
 * cardinality, priority, module-type, hydro-area and default-flag checks in that order, and each
 * step runs only while the code is still 0. The area is looked up once with a GcqsQuerySystem
 * query and is shared by the module-type and hydro checks. The unicity and priority checks may
 * write the start date of a conflicting stored disposition into the caller's Date; apart from the
 * code, that is the only result passed back. Request-parsing, SQL and query-system failures are
 * all rethrown as CenBusinessRuleException with -100 and a bundle message chosen by the kind of
 * failure.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.bdi.persistence.CenbdtItUpAsseto;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDisposition;
import com.cydenex.ocen.operacion.persistence.CenopeDispositionElem;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertAssettiEsimRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * All members are static, so the class is used without instances; validateDisposition is the only
 * public entry point, and the private helpers either return a result code or feed a value into one
 * of the checks.
 */
public class CenOpeValDispositionsHelper{

	/** Default position for the input message */
	private static final int _INPUT = 0;

	/** Error in the XML format */
	private static final String _ERROR_XML = "InvalidXMLFormat";

	/** Constant error code for illegal action on table */
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	
    //initial capacity for adding elements to every vector
    protected static final int _INITIAL_SIZE = 100;
    
    // No error in validation
    protected static final int _PASS_VALIDATION = 0;

    // Disposition is not valid. Existence of the same set of elements with range of
    //dates included in other
    protected static final int _NO_PASS_UNICITY = 1;
    
    // Disposition is not valid. After comparing the elements and retrieving the max number itupaseto
    // finding that the Disp elems > max nu_itu_paseto
    protected static final int _NO_PASS_CARDINALITY = 2;
    
    // Disposition is not valid. Priority must be already set
    protected static final int _NO_PASS_PRIORITY = 3;

    // Disposition is not valid. the module type is not whithin the modality
    protected static final int _NO_PASS_MODULE_TYPE = 4;

    // incorrect itu_paseto for serie
    protected static final int _NO_PASS_OTHERS = 5;
    
    // default is true but has defatult
    protected static final int _NO_PASS_DEFAULT = 6;
    
    /** Codigo interno sql para realizar consultas */
    private static final String _QS_FATHER_FUNCIONAL_METHOD = "CENOPE_MET_GET_FATHER_FUNCIONAL";
    
    /**
     * Names the result set that the father-functional method call produces; getArea reads the area
     * from its first column, and the name must match the one that the method call registers.
     */
    private static final String _QS_FATHER_FUNCIONAL_QUERY = "CENOPE_QRY_GET_FATHER_FUNCIONAL";

    /**
     * Query-system method run by validateDefault; its result set, named by the constant below,
     * gives a default flag in column 1 and a disposition id in column 2.
     */
    private static final String _QS_DISPOSITION_DEFAULT_METHOD = "CENOPE_MET_GET_DISPOSITION_DEFAULT";
    
    private static final String _QS_DISPOSITION_DEFAULT_QUERY = "CENOPE_QRY_GET_DISPOSITION_DEFAULT";
    
	//format of the day
	public static final String _FORMAT_DATE        = "yyyy-MM-dd";
	

	/**
	 * SQL TO_DATE mask that mirrors _FORMAT_DATE, so a Java date formatted as yyyy-MM-dd is parsed
	 * back by the database without a field mismatch.
	 */
	private static final String _FORMAT_DATE_SQL       = "YYYY-MM-DD";

	/** Return a string representation of this object */
	public String toString() {
		// Delegates the text form to ObjectAnalyzer; since the class has no instance fields, this
		// says little about any validation state.
		return ObjectAnalyzer.toString(this, false, true);
	}

	/** 
    * Validates a disposition wit all business rules.
    * 
    * @param The request object.
    * @param An object to store the return date div.
    * @param The execute object.
    * @return Integer with the error code (0 if the disposition is valid).
    * @throws CenBusinessRuleException
    */
   public static int validateDisposition(ICenOpeInsertAssettiEsimRequest Request, Date dateDiv, ExecuteObject object)
            throws CenBusinessRuleException {
        
        // The code stays 0 when the request has no Global part, so a request without one passes
        // every rule.
        int iReturn = _PASS_VALIDATION;
        ICenOpeInsertAssettiEsimRequest.Global.ElemList rList = null;
        String strArea = null; 
        
        try {
            // Every rule reads Global, so a request without it skips the whole chain rather than
            // failing.
            if (Request.existsGlobal())
            {
                if (Request.getGlobal().existsElemList())
                {
                    rList = Request.getGlobal().getElemList();
                    // rList is filled only inside this branch; unicity can overwrite dateDiv with
                    // the start of a conflicting disposition.
                    iReturn = validateUnicity(rList, Request.getGlobal().getDisposition(), dateDiv, object);
                }

                // existsElemList is checked again because cardinality dereferences rList, which
                // stays null when there is no element list.
                if (iReturn == _PASS_VALIDATION && Request.getGlobal().existsElemList())
                {
                    iReturn = validateCardinality(rList, object);
                }
              
                // Priority runs even without an element list; in that case its UP value is null.
                if (iReturn == _PASS_VALIDATION)
                {
                	iReturn = validatePriority(Request.getGlobal(), dateDiv, object);
                }
                
                if (iReturn == _PASS_VALIDATION)
                {
                    // The area is fetched once and reused by the module-type and hydro checks; a
                    // null area makes both of them pass.
                    strArea = getArea(Request.getGlobal(), object);
                    iReturn = validateModuleType(Request.getGlobal(), strArea, object);
                }   
                
                if (iReturn == _PASS_VALIDATION)
                {
                    iReturn = validateOthers(Request.getGlobal(), strArea, object);
                }
                
                if (iReturn == _PASS_VALIDATION)
                {
                    // The default-flag check is the last step, so it runs only when every earlier
                    // rule returned 0.
                    iReturn = validateDefault(Request.getGlobal(), object);
                }
            }
        	return iReturn;

		} catch (InvalidRequest e) {
			// An InvalidRequest from reading the request becomes a CenBusinessRuleException keyed
			// by _ERROR_XML, with the message formatted using _INPUT (0) as the position; the
			// helpers below repeat this mapping.
			String KEY = _ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY),
					new Integer(_INPUT));//Incorrect xml
			throw Exception_helper.convertToCenBusinessRuleException(e,
					-100, KEY, MESSAGE);
		} 

    }
   
    /** 
    * Validates it_paseto when the area is hydro and the services are serializable.
    * 
    * @param The rGlobal element.
    * @param The area.
    * @param The execute object.
    * @return Error code.
    * @throws CenBusinessRuleException
    */
    private static int validateOthers(ICenOpeInsertAssettiEsimRequest.Global rGlobal, String strArea,
            ExecuteObject object) throws CenBusinessRuleException {
        
        int iReturn = _PASS_VALIDATION;
        String strHidroArea = null;
                
        // The hydro area code comes from CenOpeShared and is compared with the area resolved by
        // getArea.
        strHidroArea = CenOpeShared.getHidroArea();
        
        // if the area is hydro
        if (strHidroArea.equals(strArea))
        {
            // In the hydro area the result defaults to failure and is cleared only when both
            // conditions below hold.
            iReturn = _NO_PASS_OTHERS;
            
            // The && stops early, so the asset table is queried only after every element is found
            // to share one function type.
            if (sameFunctionType(rGlobal, object) && existAssUPFunction(rGlobal, object))
            {
                iReturn = _PASS_VALIDATION;
            }
        }        
        
        return iReturn;
    }
    
    /**
     * 
     * Verify whether the func serv in the asset
     * is similar to function type.
     * 
     * @param The rGlobal element.
     * @param The execute object.
     * @return True if exists similarity with functionality service and asset.
     * @throws CenBusinessRuleException
     */
    private static boolean existAssUPFunction(ICenOpeInsertAssettiEsimRequest.Global rGlobal, ExecuteObject object)
            throws CenBusinessRuleException{
        
        boolean lbReturn = false;
        String strUPvalue = null;
        String strSearch = null;
        String strFunction = null;
        List vSearch = new Vector(_INITIAL_SIZE);
        
        try
        {
            if (rGlobal.existsElemList())
            {
                // The UP and the function type both come from the first element; sameFunctionType
                // has already confirmed that every element has the same function type, so the
                // first one stands for all of them.
                strUPvalue = getUPValue(rGlobal.getElemList(), object);
                strFunction = rGlobal.getElemList().getElem(0).getFunctionType();
                // Both values are placed inside quoted SQL literals, so their single quotes are
                // doubled by escapeSqlLiteral.
                strSearch = "COD_UP = '" + escapeSqlLiteral(strUPvalue) + "' AND " + "TIPO_FUNCION = '"
                        + escapeSqlLiteral(strFunction) + "'";
                vSearch = CenbdtItUpAsseto.search(object.getConnection(), strSearch, "");
                
                // A single matching asset row is enough; the number of matches does not matter.
                if (!vSearch.isEmpty())
                {
                    lbReturn = true;
                }
            }
                        
            return lbReturn;

        } catch (InvalidRequest e) {
            String KEY = _ERROR_XML;
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(_INPUT));//Incorrect xml
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        } catch (SQLException e) {
            // SQL errors from the table search are reported under _CANT_MAKE_ACTION_IN_TABLE,
            // which takes no format argument.
            String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        }
    }
    
    /**
     * Determines whether the services is serializable i.e.
     * all the elements has the same functionality service
     * 
     * @param The rGlobal element.
     * @param The execute object.
     * @return True if the services are serializables.
     * @throws CenBusinessRuleException
     */
    private static boolean sameFunctionType(ICenOpeInsertAssettiEsimRequest.Global rGlobal, ExecuteObject object)
            throws CenBusinessRuleException{
        
        // Starts as true, so an absent or empty element list counts as one shared function type.
        boolean lbSame = true;
        int iNumElement = 0;
        int iElement = 0;
        String strFunction = null;
        String strFirstFunction = null;
        
        try
        {
            if (rGlobal.existsElemList())
            {
                iNumElement = rGlobal.getElemList().getElemCount();

                if (iNumElement > 0)
                {
                    strFirstFunction = rGlobal.getElemList().getElem(0).getFunctionType();

                    // Index 0 compares the first element with itself; the loop stops at the first
                    // mismatch because lbSame is part of its condition.
                    for(; iElement < iNumElement && lbSame; iElement++ )
                    {
                        strFunction = rGlobal.getElemList().getElem(iElement).getFunctionType();
                        
                        // compareTo is an exact, case-sensitive match; for example, function types
                        // F1, F1 and F2 make the third element fail.
                        if (strFunction.compareTo(strFirstFunction) != 0)
                        {
                            lbSame = false;
                        }
                    }
                }
            }
                        
            return lbSame;

        } catch (InvalidRequest e) {
            String KEY = _ERROR_XML;
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(_INPUT));//Incorrect xml
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        }
    }

    /**
     * 
     * Validates when the area is termic.
     * 
     * @param The rGlobal element.
     * @param The area for the network group.
     * @param The execute object.
     * @return Error code.
     * @throws CenBusinessRuleException
     */
    private static int validateModuleType(ICenOpeInsertAssettiEsimRequest.Global rGlobal, String strArea,
            ExecuteObject object) throws CenBusinessRuleException {
        
        int iReturn = _PASS_VALIDATION;
        String strTermicArea = null;
                
        // The thermal area code comes from CenOpeShared; outside that area this rule passes
        // without any query.
        strTermicArea = CenOpeShared.getTermoArea();
        
        // if the area is termic
        if (strTermicArea.equals(strArea))
        {
            // if neither communica no isolate mode we do not do the
            // the call else 
            if (isModuleType(rGlobal, true, object))
            {
                // if there's an AS in the group then we marcate with a flag that
                // this is validated at least by one module type
                // and if the module type for ciclo combinado there must be two groups
                // at least two groups
                if (existModality(rGlobal, true, object))
                {
                    iReturn = _NO_PASS_MODULE_TYPE;
                    // Passing needs at least two elements with the communicate modality; for
                    // example, modalities ISO, COM and COM reach the count of 2 and pass.
                    if (existNModalityCom(rGlobal, 2, object))
                    {
                        iReturn = _PASS_VALIDATION;
                    }
                }
            }
            else
            {
                // Otherwise the module type is checked against the OPE_MODULE_TYPE_COM_ constants;
                // a module type in neither list, or a missing central, passes.
                if (isModuleType(rGlobal, false, object))
                {
                    if (existModality(rGlobal, false, object))
                    {
                        iReturn = _NO_PASS_MODULE_TYPE;
                        
                        // Here two communicate elements are not enough: the elements must also
                        // include both a TG and a TV group type.
                        if (existNModalityCom(rGlobal, 2, object)
                                && existAGroupForType(rGlobal, object))
                        {
                            iReturn = _PASS_VALIDATION;
                        }
                    }
                    
                }
            }
        }        
        
        return iReturn;
    }

    /**
     * 
     * Validates if the disposition has set to default and it this disposition is
     * by default
     * 
     * @param The rGlobal element.
     * @param The execute object.
     * @return Error code.
     * @throws CenBusinessRuleException
     */
    private static int validateDefault(ICenOpeInsertAssettiEsimRequest.Global rGlobal, ExecuteObject object)
            throws CenBusinessRuleException, InvalidRequest {
        
        // This check runs only when the disposition asks to be the default and has elements; it
        // fails if another stored disposition for the same UP is already the default.
        int iReturn = _PASS_VALIDATION;
        Integer iDefault = null;
        Long lIdSecElem = null;
        String ldescCortUP = null;
        Vector vArgumentsList = null;
        Vector vArgumentsQuery = null;
        GcqsQuerySystem querySystem = null;
        ResultSet rsetObtained = null;
        
        vArgumentsList = new Vector(1);
        vArgumentsQuery = new Vector(3);

        try
        {
            iDefault = rGlobal.getDisposition().getDefault();
            
            // Default 1 means the disposition is marked as default; any other value passes without
            // a query.
            if (iDefault.intValue() == 1 && rGlobal.getElemList().getElemCount() > 0)
            {
                ldescCortUP = rGlobal.getElemList().getElem(0).getUP();
                lIdSecElem = rGlobal.getElemList().getElem(0).getIdSecElem();
                
                // Without an id on the first element the query is not run and the rule passes.
                if (lIdSecElem != null)
                {
                    // The argument order must match the query definition: network group code, then
                    // the UP rest type as text, then the first element's UP.
                    vArgumentsQuery.add(CenOpeShared.getCodGroupNet());
                    
                    vArgumentsQuery.add(String.valueOf(CenOpeShared
                            .getRestTypeUP()));
                    
                    vArgumentsQuery.add(ldescCortUP);
                    
                    // The query system takes a list of argument lists, so the three arguments are
                    // wrapped in a one-entry outer vector.
                    vArgumentsList.addElement(vArgumentsQuery);

                    // The user, profile, language and country from the request are passed along
                    // with the method name and arguments.
                    querySystem = new GcqsQuerySystem(_QS_DISPOSITION_DEFAULT_METHOD, vArgumentsList, 
                            object.getRequest().getUser().getId(), 
                            object.getRequest().getUser().getName(), 
                            object.getRequest().getProfile().getId(), 
                            object.getRequest().getLanguage().getLanguageCode(), 
                            object.getRequest().getCountry().getCountryCode());

                    // The query runs on the request's own connection, so it sees the same
                    // transaction as the rest of the checks.
                    querySystem.setConnection(object.getConnection());

                    querySystem.execute();

                    rsetObtained = querySystem
                            .getResultSet(_QS_DISPOSITION_DEFAULT_QUERY);
                    
                    // A row of another disposition that is already the default is enough to fail.
                    while (rsetObtained.next()) {
                                                
                        // A row fails the rule when its flag is 1 and it does not belong to the
                        // disposition being validated; a disposition that already has an id is not
                        // blocked by its own stored row.
                        if (rsetObtained.getInt(1) == 1 && !(rGlobal.getDisposition().existsIdSecDisposition()
                                && rsetObtained.getLong(2) == rGlobal.getDisposition().getIdSecDisposition().longValue()))
                            iReturn = _NO_PASS_DEFAULT;
                    }
                    // close ResultSet
                    rsetObtained.close();
                }
            }

        } catch (InvalidRequest e) {
            String KEY = _ERROR_XML;
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(_INPUT));//Incorrect xml
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        } catch (GcqsQuerySystemException e) {
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        } catch (SQLException e) {
            String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        } finally {
            // The statements are closed whether the query succeeded or threw; close errors are
            // only printed so they cannot hide the result or the original exception.
            if (querySystem != null) {
                try {
                    querySystem.closeStatements();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            // close ResultSet
            if (rsetObtained != null) {
                try {
                    rsetObtained.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        
        return iReturn;
    }
    
    /**
     * 
     * Verify if there's a modality
     * 
     * @param The rGlobal element.
     * @param boolean, when true search for isolate mode, else search for communicate mode.
     * @param The execute object.
     * @return true if there's a modality, else false;
     * @throws CenBusinessRuleException
     */
    private static boolean existModality(ICenOpeInsertAssettiEsimRequest.Global rGlobal,
            boolean abIsolate, ExecuteObject object) throws CenBusinessRuleException{
        
        // Starts as false, so an absent or empty element list never reports the modality.
        boolean lbExist = false;
        int iNumElement = 0;
        int iElement = 0;
        String strModality = null;
        String strModalityCompare = null;
        
        try
        {
            if (rGlobal.existsElemList())
            {
                iNumElement = rGlobal.getElemList().getElemCount();

                if (iNumElement > 0)
                {
                    // The modality searched for is chosen by the flag: isolate when true,
                    // communicate when false.
                    if (abIsolate)
                    {
                        strModalityCompare = CenOpeShared.getAssetoModalityIso();
                    }
                    else
                    {
                        strModalityCompare = CenOpeShared.getAssetoModalityCom();
                    }
                    
                    // The scan stops at the first element whose modality matches exactly.
                    for(; iElement < iNumElement && !lbExist; iElement++ )
                    {
                        strModality = rGlobal.getElemList().getElem(iElement).getModality();
                        
                        if (strModality.compareTo(strModalityCompare) == 0)
                        {
                            lbExist = true;
                        }
                    }
                }
            }
                        
            return lbExist;
            

        } catch (InvalidRequest e) {
            String KEY = _ERROR_XML;
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(_INPUT));//Incorrect xml
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        }
    }

    /**
     * 
     * Verify if there's a modality for combinated
     * 
     * @param The rGlobal element.
     * @param int Cantidad Grupos Red.
     * @param The execute object.
     * @return true if there's a modality, else false;
     * @throws CenBusinessRuleException
     */
    private static boolean existNModalityCom(ICenOpeInsertAssettiEsimRequest.Global rGlobal,
            int aiNumGroups, ExecuteObject object) throws CenBusinessRuleException{
        
        boolean lbExist = false;
        int iNumElement = 0;
        int iElement = 0;
        String strModality = null;
        String strCombinate = null;
        int iNumElementCom = 0;
        
        // The communicate modality is read before the try block because only request access inside
        // it can throw InvalidRequest.
        strCombinate = CenOpeShared.getAssetoModalityCom();
        
        try
        {
            if (rGlobal.existsElemList())
            {
                iNumElement = rGlobal.getElemList().getElemCount();

                if (iNumElement > 0)
                {
                    // The loop stops as soon as enough matches have been counted, so later
                    // elements are not read.
                    for(; iElement < iNumElement && !lbExist; iElement++ )
                    {
                        strModality = rGlobal.getElemList().getElem(iElement).getModality();
                        
                        if (strModality.compareTo(strCombinate) == 0)
                        { 
                            // The pre-increment counts this match before comparing; with
                            // aiNumGroups 2, the second communicate element sets the flag, and a
                            // third one is never reached.
                            if (++iNumElementCom == aiNumGroups)
                            {
                                lbExist = true;
                            }
                        }
                    }
                }
            }
                        
            return lbExist;
            

        } catch (InvalidRequest e) {
            String KEY = _ERROR_XML;
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(_INPUT));//Incorrect xml
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        }
   }
    
   /**
    * 
    * Verify if there are groups of both TG and TV type. 
    * 
    * @param The rGlobal element.
    * @param The execute object.
    * @return true if groups of both TG and TV type exist, else false;
    * @throws CenBusinessRuleException
    */
   private static boolean existAGroupForType(ICenOpeInsertAssettiEsimRequest.Global rGlobal,
           ExecuteObject object) throws CenBusinessRuleException{
       
       boolean lbExist = false;
       int iNumElement = 0;
       int iElement = 0;
       String strGroupType = null;
       String strGroupTypeTG = null;
       boolean lbExistTG = false;
       String strGroupTypeTV = null;
       boolean lbExistTV = false;

             
       try
       {
           if (rGlobal.existsElemList())
           {
               iNumElement = rGlobal.getElemList().getElemCount();

               if (iNumElement > 0)
               {
                   // The TG and TV codes are read only when there are elements to scan.
                   strGroupTypeTG = CenOpeShared.getGroupTypeTG();
                   strGroupTypeTV = CenOpeShared.getGroupTypeTV();
                   
                   for(; iElement < iNumElement && !lbExist; iElement++ )
                   {
                       strGroupType = rGlobal.getElemList()
                           .getElem(iElement)
                           .getGroupType();
                       
                       // Elements without a group type are skipped instead of being compared.
                       if (strGroupType != null) {
                           if (strGroupType.compareTo(strGroupTypeTG) == 0) {
                               lbExistTG = true;
                           } else if (strGroupType.compareTo(strGroupTypeTV) == 0) {
                               lbExistTV = true;
                           }
                       }
                       
                       // Both kinds must have been seen, in any order; for example, group types
                       // TV, null and TG pass at the third element.
                       if (lbExistTG && lbExistTV)
                       {
                           lbExist = true;
                       }
                   }
               }
           }
                       
           return lbExist;
           

       } catch (InvalidRequest e) {
           String KEY = _ERROR_XML;
           String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                   new Integer(_INPUT));//Incorrect xml
           throw Exception_helper.convertToCenBusinessRuleException(e,
               -100, KEY, MESSAGE);
       }
   }
   
   private static boolean isModuleType(ICenOpeInsertAssettiEsimRequest.Global rGlobal,
       boolean abIsolateType, ExecuteObject object) throws CenBusinessRuleException{
      
	   boolean lbReturn = false;
       ArrayList lstModuleTypes = null;
       String strModuleType = null;
      
      try
      {
          // Without a central or its module type the result is false, which sends
          // validateModuleType to its other branch and then to a pass.
          if (rGlobal.existsCentral() && rGlobal.getCentral().existsModuleType())
          {
              strModuleType = rGlobal.getCentral().getModuleType();
              // The list is loaded from the constants table on every call, so isolate and
              // communicate lookups each cost a query.
              lstModuleTypes = getModuleType(abIsolateType, object);
              
              // ArrayList.contains uses equals, so the module type must match a constant value
              // exactly.
              if (lstModuleTypes.contains(strModuleType))
              {
            	  lbReturn = true;
              }
          }
                      
          return lbReturn;

      } catch (InvalidRequest e) {
          String KEY = _ERROR_XML;
          String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                  new Integer(_INPUT));//Incorrect xml
          throw Exception_helper.convertToCenBusinessRuleException(e,
              -100, KEY, MESSAGE);
      }
  }
   
    private static ArrayList getModuleType(boolean        abIsolateType, 
                                 ExecuteObject object)
    throws CenBusinessRuleException 
    {
    	ArrayList lstModuleTypes = new ArrayList(_INITIAL_SIZE);
	    List vSearch = new Vector(_INITIAL_SIZE); 
	    CenbdtGlobalCte     pGlobalCte        = null;
	    String strSearch = null;
	    int iNumCte = 0;
	    
        try {
            
            if (abIsolateType)
            {
                // In SQL LIKE an underscore matches any single character, and the trailing % takes
                // any suffix, so every constant named with this prefix is included.
                strSearch = "UPPER(GLOBAL_CTE) LIKE 'OPE_MODULE_TYPE_VAL_%'";
            }
            else
            {
                strSearch = "UPPER(GLOBAL_CTE) LIKE 'OPE_MODULE_TYPE_COM_%'";
            }
            
	        // The empty third argument is passed to CenbdtGlobalCte.search alongside the
	        // case-insensitive name filter above.
	        vSearch = CenbdtGlobalCte.search(object.getConnection(), strSearch, "");
	        iNumCte = vSearch.size();
	        
	        if (iNumCte > 0)
	        {
	            for (int i=0; i<iNumCte; i++)
	            {
	              pGlobalCte  = (CenbdtGlobalCte)vSearch.get(i);
	              // Only the value of each constant is kept, in the order the search returned
	              // them; an empty search gives an empty list, so no module type matches.
	              lstModuleTypes.add(pGlobalCte.getValor());
	            }
	        }
	         
	        return lstModuleTypes;

        } catch (SQLException e) {
            String KEY     = _CANT_MAKE_ACTION_IN_TABLE;
            String MESSAGE = object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE);
            
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        }

    }  
   
    /**
     * 
     * Find the area for the network group.
     * 
     * @param The rGlobal element.
     * @param The execute object.
     * @return Return the area for the element.
     * @throws CenBusinessRuleException
     */
    private static String getArea(ICenOpeInsertAssettiEsimRequest.Global rGlobal, ExecuteObject object)
            throws CenBusinessRuleException {
        
        String strElementArea = null; 
        Vector vArgumentsList = null;
        Vector vArgumentsQuery = null;
        GcqsQuerySystem querySystem = null;
        ResultSet rsetObtained = null;
        
        vArgumentsList = new Vector(1);
        vArgumentsQuery = new Vector(2);

        try
        {
            // The area is resolved from the first element's id together with the area element-type
            // code; with no elements the method returns null.
            if (rGlobal.existsElemList() && rGlobal.getElemList().getElemCount() > 0)
            {
                    // fill the query system arguments vector
                    vArgumentsQuery.add(String.valueOf(rGlobal.getElemList()
                            .getElem(0)
                            .getIdSecElem()
                            .longValue()));
                    
                    // The second argument selects which element type counts as the area when the
                    // query walks up to the functional father.
                    vArgumentsQuery.add(CenOpeShared.getCodTipoElementoArea());
                    
                    vArgumentsList.addElement(vArgumentsQuery);

                    // Same call pattern as validateDefault: method name, argument lists, then the
                    // request's user, profile, language and country.
                    querySystem = new GcqsQuerySystem(_QS_FATHER_FUNCIONAL_METHOD, vArgumentsList, 
                            object.getRequest().getUser().getId(), 
                            object.getRequest().getUser().getName(), 
                            object.getRequest().getProfile().getId(), 
                            object.getRequest().getLanguage().getLanguageCode(), 
                            object.getRequest().getCountry().getCountryCode());

                    querySystem.setConnection(object.getConnection());
                    
                    querySystem.execute();

                    rsetObtained = querySystem
                            .getResultSet(_QS_FATHER_FUNCIONAL_QUERY);
                    
                    // If several rows come back, the loop keeps the value from the last one; with
                    // no rows the area stays null.
                    while (rsetObtained.next()) {
                                                
                        strElementArea = rsetObtained.getString(1);
                    }
                    // close ResultSet
                    rsetObtained.close();
            }
                        
            return strElementArea;

        } catch (InvalidRequest e) {
            String KEY = _ERROR_XML;
            String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                    new Integer(_INPUT));//Incorrect xml
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        } catch (GcqsQuerySystemException e) {
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        } catch (SQLException e) {
            String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            String MESSAGE = object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100, KEY, MESSAGE);
        } finally {
                    // Only the statements are closed here; the result set is closed in the try
                    // block once it has been read.
                    if (querySystem != null) {
                try {
                    querySystem.closeStatements();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    
    /**
    * Validates that the number of elements does not exceed the maximum number
    * of groups registered for the UP
    *  
    * @param the list of elements.
    * @param the execute object.
    * @return integer with the error indication (0 if the number of elements is ok).
    * @throws CenBusinessRuleException
    */
   private static int validateCardinality(ICenOpeInsertAssettiEsimRequest.Global.ElemList rList,
           ExecuteObject object) throws CenBusinessRuleException {
       
       int iReturn = _PASS_VALIDATION;
       String strUPvalue = null;
       String strSearch = null;
       Double dMaxNGroups = null;
       int iMaxNGroups = 0;
       
       try
       {
           // The UP comes from the first element; the maximum is taken over the asset rows stored
           // for that UP.
           strUPvalue = getUPValue(rList, object);
           strSearch = "COD_UP = '" + escapeSqlLiteral(strUPvalue) + "'";
           // maxByCriteria is cast to Double, so the n_grupos maximum is handled as a floating
           // value and truncated below.
           dMaxNGroups = (Double) CenbdtItUpAsseto.maxByCriteria(object.getConnection(), strSearch, "n_grupos");
           
           // With no asset rows for the UP the maximum stays 0, so any non-empty element list
           // fails; an empty list passes because 0 is not greater than 0.
           if (dMaxNGroups != null) {
               iMaxNGroups = dMaxNGroups.intValue();
           }
           
           // Example: three elements against a stored maximum of 2.0 gives 3 > 2, so the rule
           // fails with code 2.
           if (rList.getElemCount() > iMaxNGroups) {
               iReturn = _NO_PASS_CARDINALITY;
           }
           
           return iReturn;

       } catch (InvalidRequest e) {
           String KEY = _ERROR_XML;
           String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                   new Integer(_INPUT));//Incorrect xml
           throw Exception_helper.convertToCenBusinessRuleException(e,
                   -100, KEY, MESSAGE);
       } catch (SQLException e) {
           String KEY = _CANT_MAKE_ACTION_IN_TABLE;
           String MESSAGE = object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE);
           throw Exception_helper.convertToCenBusinessRuleException(e,
                   -100, KEY, MESSAGE);
       }
   }
   
   /**
   * Validates that the group priority for the range of dates is free, otherwise 
   * we retrieve the posible next available date since its free
   * 
   * @param rGlobal
   * @param Date an object where to put the next available date div
   * @param CenServletObject 
   * @return integer
   * @throws CenBusinessRuleException
   */
  private static int validatePriority(ICenOpeInsertAssettiEsimRequest.Global  rGlobal,
											Date             dDiv, 
                                            ExecuteObject object) 
  throws CenBusinessRuleException
  {
    int  iReturn = _PASS_VALIDATION;
    long llIdTipoResto = 0;
    String strUPvalue = null;
    int iPriority = 0;
    String strSearch = null;
    List vSearch = new Vector(_INITIAL_SIZE);
    Date dateDIV = null;
    Date dateDFV = null;
    SimpleDateFormat dateFormat = null;
    CenopeDisposition pCenopeDisposition = null;
    
    try
    {
        // FecDiv must be set because it is formatted into the query; FecDfv is optional and, when
        // absent, drops the upper bound.
        llIdTipoResto = CenOpeShared.getRestTypeUP();
        strUPvalue = getUPValue(rGlobal, object);
        iPriority = rGlobal.getDisposition().getPriority();
        dateFormat = new SimpleDateFormat(_FORMAT_DATE);
        dateDIV = rGlobal.getDisposition().getFecDiv();
        dateDFV = rGlobal.getDisposition().getFecDfv();
        
        // get the information to search sql statement set disposition with priorioty
        strSearch = "CENOPE_DISPOSITION.DISP_PRIORITY = " + iPriority + 
                    " AND CENOPE_DISPOSITION.FECHA_DIV" + 
                    " >= " + " TO_DATE ('" + dateFormat.format(dateDIV) + "','" + _FORMAT_DATE_SQL + "')" ;
        
        // The search matches stored dispositions that lie inside the new range: for a new range
        // from day 10 to day 20, a stored range from 12 to 18 matches, but one from 5 to 15 does
        // not because it starts before 10.
        if (dateDFV != null)
        {
            strSearch = strSearch + " AND CENOPE_DISPOSITION.FECHA_DFV" + 
            " <=  TO_DATE ('" + dateFormat.format(dateDFV) + "','" + _FORMAT_DATE_SQL + "')" ; 
        }
        
        // The nested subqueries keep only dispositions that have an element whose inventory
        // carries this UP as its characteristic value for the UP rest type.
        strSearch = strSearch + " AND CENOPE_DISPOSITION.ID_SEC_DISPOSITION" + 
                    " IN (SELECT CENOPE_DISPOSITION_ELEM.ID_SEC_DISPOSITION" + 
                    " FROM CENOPE_DISPOSITION_ELEM" +
                    " WHERE CENOPE_DISPOSITION_ELEM.ID_SECUENCIAL_ELEMENTOS" + 
                    " IN (SELECT ID_SECUENCIAL_ELEMENTOS" + 
                    " FROM CENBDE_ELEMENTOS" + 
                    " WHERE ID_SECUENCIAL_INVENTARIO" + 
                    " IN (SELECT ID_SECUENCIAL_INVENTARIO" + 
                    " FROM CENBDE_VALOR_CARAC_TIPO" + 
                    " WHERE ID_TIPO_RESTO = " + llIdTipoResto +
                    " AND VALOR_CARACTERISTICA" +
                    " = '" + escapeSqlLiteral(strUPvalue) + "')))";
        
        // search if exists a set of elements with the same priority and
        // there's an overlapping 
        vSearch = CenopeDisposition.search(object.getConnection(), strSearch, "");
        
        // Any stored disposition with the same priority in the range fails the rule; the number
        // found does not change the code.
        if (!vSearch.isEmpty()) {
           
            iReturn = _NO_PASS_PRIORITY;
            // Only the first result is used, so when several conflict, the date reported depends
            // on the order returned by search.
            pCenopeDisposition = (CenopeDisposition) vSearch.get(0);
            // setTime mutates the caller's Date instead of replacing it, which is how the
            // conflicting start date reaches the caller.
            dDiv.setTime(pCenopeDisposition.getFechaDiv().getTime());
        }
            
        return iReturn;

    } catch (InvalidRequest e) {
        String KEY = _ERROR_XML;
        String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                new Integer(_INPUT));//Incorrect xml
        throw Exception_helper.convertToCenBusinessRuleException(e,
                -100, KEY, MESSAGE);
    } catch (SQLException e) {
        String KEY = _CANT_MAKE_ACTION_IN_TABLE;
        String MESSAGE = object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE);
        throw Exception_helper.convertToCenBusinessRuleException(e,
                -100, KEY, MESSAGE);
    }
  }
  
  /**
   * Retrieves the UP to use in the queries
   * 
   * @param rGlobal
   * @param CenServletObject
   * @return the UP
   */
  private static String getUPValue(ICenOpeInsertAssettiEsimRequest.Global rGlobal, ExecuteObject object)
      throws CenBusinessRuleException {
      
      String strReturn = null;

      try
      {
          // This overload checks that Global has an element list; with none, or with an empty one,
          // it returns null.
          if (rGlobal.existsElemList() && rGlobal.getElemList().getElemCount() > 0)
          {
              strReturn = rGlobal.getElemList()
                            .getElem(0)
                            .getUP();
          }
          
          return strReturn;
      } catch (InvalidRequest e) {
          String KEY = _ERROR_XML;
          String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                  new Integer(_INPUT));//Incorrect xml
          throw Exception_helper.convertToCenBusinessRuleException(e,
                  -100, KEY, MESSAGE);
      }
  }
  
  /**
   * Retrieves the UP to use in the queries
   * 
   * @param rList
   * @param CenServletObject
   * @return the UP
   */
  private static String getUPValue(ICenOpeInsertAssettiEsimRequest.Global.ElemList rList, ExecuteObject object)
      throws CenBusinessRuleException {
      
      String strReturn = null;
      
      try {
          // This overload takes the list directly, so the caller must make sure the list itself
          // exists.
          if (rList.getElemCount() > 0) {
              strReturn = rList.getElem(0).getUP();
          }
          
          return strReturn;
      } catch (InvalidRequest e) {
          String KEY = _ERROR_XML;
          String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                  new Integer(_INPUT));//Incorrect xml
          throw Exception_helper.convertToCenBusinessRuleException(e,
                  -100, KEY, MESSAGE);
      }
  }

  /**
   * Doubles the single quotes of a value placed inside an SQL string literal.
   * A null value is returned unchanged.
   */
  private static String escapeSqlLiteral(String value) {
      // Doubling quotes keeps the value inside its SQL literal; for example, A'B becomes A''B.
      return value == null ? null : value.replace("'", "''");
  }
  
	private static int validateUnicity(
		ICenOpeInsertAssettiEsimRequest.Global.ElemList rList,
		ICenOpeInsertAssettiEsimRequest.Global.Disposition rDisposition,
		Date dateDiv,
		ExecuteObject object)
		throws CenBusinessRuleException {

		int iReturn = _PASS_VALIDATION;
		int iElemCount = 0;
		String strSearch = null;
		List vSearch = new Vector(_INITIAL_SIZE);
		ArrayList lstOrigin = new ArrayList(_INITIAL_SIZE);
		ArrayList lstBBDDElem = new ArrayList(_INITIAL_SIZE);
		SimpleDateFormat dateFormat = null;
		Date dateDIV = null;
		Date dateDFV = null;
		HashMap hmElems = null;

		try {
			// An empty element list skips the check and passes, so no query is run.
			iElemCount = rList.getElemCount();

			if (iElemCount > 0) {
				// The request's elements become idSecElem_functionType_modality keys, the same
				// format that buildBBDDElem produces for stored rows, so the two can be compared
				// as strings.
				lstOrigin = buildOriginElem(rList, object);

				dateDIV = rDisposition.getFecDiv();
				dateDFV = rDisposition.getFecDfv();
				// The same date bounds as in validatePriority apply: stored dispositions must
				// start on or after the new start and, when an end is given, end on or before the
				// new end.
				dateFormat = new SimpleDateFormat(_FORMAT_DATE);

				// get the information to search sql statement select id_sec_disposition
				strSearch = "ID_SEC_DISPOSITION IN ( "
					+ "SELECT CENOPE_DISPOSITION_ELEM.ID_SEC_DISPOSITION"
					+ "  FROM CENOPE_DISPOSITION_ELEM, CENOPE_DISPOSITION"
					+ "  WHERE CENOPE_DISPOSITION.ID_SEC_DISPOSITION = "
					+ " CENOPE_DISPOSITION_ELEM.ID_SEC_DISPOSITION"
					+ "  AND CENOPE_DISPOSITION.FECHA_DIV"
					+ " >=  TO_DATE ('"
					+ dateFormat.format(dateDIV)
					+ "','"
					+ _FORMAT_DATE_SQL
					+ "')";

				if (dateDFV != null) {
					strSearch = strSearch
						+ " AND CENOPE_DISPOSITION.FECHA_DFV"
						+ " <=  TO_DATE ('"
						+ dateFormat.format(dateDFV)
						+ "','"
						+ _FORMAT_DATE_SQL
						+ "')";
				}

				// HAVING COUNT keeps only dispositions with as many element rows in the range as
				// the request has elements; for example, a request with 3 elements is compared
				// only with 3-element dispositions.
				strSearch = strSearch + " GROUP BY CENOPE_DISPOSITION_ELEM.ID_SEC_DISPOSITION HAVING COUNT(*) = ";
				strSearch = strSearch + iElemCount + ")";

				// buildBBDDElem starts a new group each time the disposition id changes, so the
				// rows of one disposition must come back next to each other; the
				// ID_SEC_DISPOSITION argument here is what that grouping relies on.
				vSearch =
					CenopeDispositionElem.search(
						object.getConnection(),
						strSearch,
						"ID_SEC_DISPOSITION");

				//If something was returned it means there is that temporal overlapping
				if (!vSearch.isEmpty()) {
					// first builds the elements from the database
					hmElems = new HashMap();
					// hmElems is filled as a side effect so that existGroup can map a matching key
					// back to its stored row.
					lstBBDDElem = buildBBDDElem(vSearch, hmElems);

					// search sets of elements with the same variables at the same time
					iReturn =
						existGroup(
							lstOrigin,
							lstBBDDElem,
							dateDiv,
							hmElems,
							object);
				}
			}
			// Returns 0 when no stored disposition of equal size lies in the range or when none
			// holds every request key.
			return iReturn;

		} catch (InvalidRequest e) {
			String KEY = _ERROR_XML;
			String MESSAGE =
				String_helper.format(object.getBundleValue(_ERROR_XML),
					new Integer(_INPUT));
			//Incorrect xml
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				-100,
				KEY,
				MESSAGE);
		} catch (SQLException e) {
			String KEY = _CANT_MAKE_ACTION_IN_TABLE;
			String MESSAGE = object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE);
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				-100,
				KEY,
				MESSAGE);
		}
	}


	private static int existGroup(ArrayList lstOrigin,
								ArrayList lstBBDDElem,
								Date        dateDiv,
								HashMap     hmElems,
								ExecuteObject  object)
  throws CenBusinessRuleException,
		 SQLException 
  {
    boolean  lbExistGroup     = false;
    boolean  lbDifferentGroup = false;
    int      iNumGrupos       = 0;
    int      iContGroup       = 0;
    int      iContElem        = 0;
    int      iReturn          = 0;
    ArrayList lstGroup         = null;
    String   strKey           = null;
    CenopeDispositionElem pDisposition = null;
    CenopeDisposition     pDispo = null;
    
    // Each entry of lstBBDDElem is one stored disposition's list of keys.
    iNumGrupos = lstBBDDElem.size();      
    
    // Groups are tried in order until one contains every request key; later groups are not
    // examined after a match.
    while (iContGroup < iNumGrupos && !lbExistGroup)
    {
      lstGroup = (ArrayList)lstBBDDElem.get(iContGroup);
      iContElem = 0;
      lbDifferentGroup = false;

      // Each request key is looked up in the group; the first key that is missing marks the group
      // as different.
      while (iContElem < lstOrigin.size() && !lbDifferentGroup)
      {
        strKey = (String)lstOrigin.get(iContElem);

        // Membership is one-way, but because the query already matched the element counts, a group
        // that holds every request key usually holds no others.
        if (lstGroup.contains(strKey))
        {
          iContElem++;
        }
        else
        {
          lbDifferentGroup = true;
        }
      }
     
      // Example: request keys 42_F_C and 43_F_C match a group holding 43_F_C and 42_F_C, whatever
      // their order.
      if (lbDifferentGroup)
      {
			  iContGroup++; 
      }
      else
      {
        lbExistGroup = true;
      }
    }

    // After a full match strKey holds the last request key that was checked, and that key is used
    // to find a stored row.
    if (lbExistGroup)
    {
      iReturn = _NO_PASS_UNICITY;
      
      // recover the date div for this exact group
      pDisposition = (CenopeDispositionElem) hmElems.get(strKey);
      // hmElems keeps, for each key, the row that buildBBDDElem stored last; its disposition is
      // read to get the start date.
      pDispo = CenopeDisposition.read(object.getConnection(), 
                                      pDisposition.getIdSecDisposition());
      // As in validatePriority, the conflicting start date is copied into the caller's Date
      // object.
      dateDiv.setTime(pDispo.getFechaDiv().getTime());
    }

    return iReturn;
  }

  private static ArrayList buildBBDDElem(List    vSearch, 
                            HashMap hmElems)
  {
    ArrayList lstBBDDElem = new ArrayList(_INITIAL_SIZE);
    ArrayList lstGroup = null;
    CenopeDispositionElem pDisposition = null;
    String   strValues = null;
    // 0 serves as the marker for no group started yet, so the first row always opens a group.
    long     llIdSecPositionPrev = 0;
    int      iSize = 0;
    
    iSize = vSearch.size();

    // starting
    for (int iIndex=0; iIndex<iSize; iIndex++)
    {
      pDisposition = (CenopeDispositionElem)vSearch.get(iIndex);

      // A change of disposition id ends the current group; for example, rows with ids 7, 7 and 9
      // give two groups with two keys and one key.
      if (pDisposition.getIdSecDisposition() != llIdSecPositionPrev)
      {
        // a new disposition starts, store the previous group
        if (llIdSecPositionPrev != 0)
        {
          // The finished group is stored when the next one starts; the last group is stored after
          // the loop, since no later id change flushes it.
          lstBBDDElem.add(lstGroup);    
        }

        lstGroup = new ArrayList(_INITIAL_SIZE);
        llIdSecPositionPrev = pDisposition.getIdSecDisposition();
      }

      // The key concatenates the element id, function type and modality with underscores, the same
      // format used by buildOriginElem.
      strValues = "" + pDisposition.getIdSecuencialElementos() +
                    "_" + pDisposition.getFunctionType() + "_" + 
                    pDisposition.getModality();
      lstGroup.add(strValues);
      // A key that appears in several dispositions is overwritten here, so the map keeps the row
      // that came last in the search order.
      hmElems.put(strValues, pDisposition);
    }

    // ending, add the last one
    lstBBDDElem.add(lstGroup);    
    return lstBBDDElem;
  }
  

  private static ArrayList buildOriginElem(ICenOpeInsertAssettiEsimRequest.Global.ElemList rList, 
                                 ExecuteObject      object)
  throws CenBusinessRuleException
  {
    ArrayList  lstOrigin = new ArrayList(_INITIAL_SIZE);
    ICenOpeInsertAssettiEsimRequest.Global.ElemList.Elem rElem = null;
    String   strValues = null;
    int      iElemCount = 0;
    
    try
    {
      iElemCount = rList.getElemCount();

      for (int iIndex=0; iIndex<iElemCount; iIndex++)
      {
        rElem = rList.getElem(iIndex);
        // The string concatenation turns a null id, function type or modality into the text null
        // instead of failing.
        strValues = "" + rElem.getIdSecElem() + "_" + rElem.getFunctionType() + "_" + 
                    rElem.getModality();
        
        lstOrigin.add(strValues);
      }
      return lstOrigin;
    }
		catch (InvalidRequest e)
		{
			String  KEY     = _ERROR_XML;
			// The format argument 0 is the same position value as _INPUT, used by the other
			// handlers.
			String  MESSAGE = String_helper.format(
																object.getBundleValue(_ERROR_XML), 
																new Integer(0));
				 
			//Incorrect xml
			throw Exception_helper.convertToCenBusinessRuleException(e,
																			 -100,
																			 KEY, 
																			 MESSAGE);
		}
  }
  
  
}
