package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CenOpePaDiHelper
{

    private static final String _STR_METHOD_PADI_OBTAIN_MEASURE_CODES = "CENOPE_MET_PADI_OBTAIN_MEASURE_CODES";
    private static final String _STR_METHOD_PADI_OBTAIN_MEASURE_LOAD_CURVE = "CENOPE_MET_PADI_OBTAIN_MEASURE_CODES_LOAD_CURVE";
    private static final String _CENOPE_MET_NUM_INDISP_BETWEEN_DATE = "CENOPE_MET_NUM_INDISP_BETWEEN_DATE";
    private static final String _CENOPE_MET_PADI_OBTAIN_ENER_INDISP_BY_NODES = "CENOPE_MET_PADI_OBTAIN_ENER_INDISP_BY_NODES";
    private static final String _STR_METHOD_PADI_OBTAIN_POT_ACREDITADA = "CENOPE_MET_PADICC_OBTENER_POT_ACREDITADA";

    public CenOpePaDiHelper()
    {
        super();
    }

    public static Object[][] obtainMeasurements(Connection conn, String strUserName, String strLanguage, String strCountry, long loUserId, long loProfileId, int intIdSecuencialElemento, Date dInitialDate) throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException
    {
        double[] dResult = null;
        Object[][] objArg = null, objQueryResult = null;
        Object[] objRow = null;
        List listData = null, listMeasures = null;
        List aLMeasure = null, aLMeasurement = null;

        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();

        objArg = new Object[1][1];
        objArg[0][0] = "" + intIdSecuencialElemento;
        Hashtable htMeasures = new Hashtable(); //used to save measurements codes
        //call query to obtain all measurements codes
        listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_PADI_OBTAIN_MEASURE_CODES, strUserName, strLanguage, strCountry, loUserId, loProfileId, conn);
        if(listData != null && !listData.isEmpty())
        {
            listMeasures = (List)((Vector)listData).elementAt(0);
            if(listMeasures != null && !listMeasures.isEmpty())
            {
                int INT_MEASURE_LIST_COUNT = listMeasures.size();
                objQueryResult = new Object[INT_MEASURE_LIST_COUNT][7]; //suministrador, tipo_clenim, mc, grupo, estado, cmarcamed, measure_value
                for(int i = 0; i < INT_MEASURE_LIST_COUNT; i++)
                {
                    //create row with measure data
                    objRow = new Object[7];
                    objRow = (Object[])((Vector)listMeasures).elementAt(i);
                    //add row of the object array
                    objQueryResult[i] = objRow;
                    //add code to the hashtable
                    htMeasures.put("" + objRow[5], new Object());
                }
            }
        }

        // Asigno los datos de la cabecera
        bdiHeader.setConn(conn);
        bdiHeader.setUser(new User(loUserId, strUserName));
        bdiHeader.setLanguage(new Language(strLanguage));
        bdiHeader.setProfile(new Profile(loProfileId));
        bdiHeader.setCountry(new Country(strCountry));

        // Preparamos el array con todas las medidas
        aLMeasure = new ArrayList(htMeasures.size());

        Enumeration e = htMeasures.keys();
        /*create an object that contains the columns's data of the second table*/
        while(e.hasMoreElements())
        {
            //create an object type of 'CenBdiMeasureReadingsRequestData'
            measureData = new CenBdiMeasureReadingsRequestData();
            measureData.initAll(); //initialize object
            long loMeasureCode = Long.parseLong("" + e.nextElement());
            //set measure code to object
            measureData.setMeasureCode(loMeasureCode); //setting into object 'measureData',
            Timestamp tsInicio = new Timestamp(dInitialDate.getTime());
            tsInicio.setNanos(0);
            measureData.setIniDate(tsInicio);
            measureData.setEndDate(tsInicio);
            //aLMeasure is ArrayList that initially was created without quantity of objects
            aLMeasure.add(measureData); //adding object to dynamic arraylist       -- ojo mejorable

        }
        //call to 'CenBdiMeasureReadingsHelper' to obtain measurement values
        aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, (ArrayList)aLMeasure);
        //set measurements values into the same but second table
        //check the measure values of the first table
        int INTSIZE = aLMeasurement.size();
        for(int intContMeasure = 0; intContMeasure < INTSIZE; intContMeasure++)
        {
            //get measurement values in object type of 'CenBdiMeasureReadingsValuesData'
            CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData)aLMeasurement.get(intContMeasure);
            long loMeasureCode = values.getMeasureCode();
            if(values.getValueIsNull() != true)
            {
                //check the 6th column where are the measure codes
                for(int i = 0; i < objQueryResult.length; i++)
                {
                    //compare the measure codes to insert measurement values
                    if(loMeasureCode == Long.parseLong("" + objQueryResult[i][5]))
                        objQueryResult[i][6] = "" + values.getValue(); //row with values of measurements is replaced
                }
            }
        }
        return objQueryResult;
    }


    public static Object[] obtainTestCapacity(Connection conn, String strUserName, String strLanguage, String strCountry, long lUserId, long lProfileId, Vector vIdSecElementos) throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException
    {

        int i = 0;
        Object[] objDatePower = null;
        Object[] objResult = new Object[vIdSecElementos.size()];

        for(i = 0; i < vIdSecElementos.size(); i++)
        {
            int idSecElem = (Integer)vIdSecElementos.elementAt(i);

            objDatePower = CenOpePaDiHelper.callQueriesTestCapacity(conn, strUserName, strLanguage, strCountry, lUserId, lProfileId, idSecElem, _STR_METHOD_PADI_OBTAIN_POT_ACREDITADA);                 
            objResult[i] = objDatePower;
        }

        return objResult;
    }

   private static Object[] callQueriesTestCapacity(Connection conn, String strUserName, String strLanguage, String strCountry, long lUserId, long lProfileId, int idSecElemento, String methodName) throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException
     {
        Object[][] objArg = null; 
        Object[] objRow = null;
        List listData = null, listDate = null;

         objArg = new Object[1][1];
         objArg[0][0] = "" + idSecElemento;

         listData = CenOpeQueryHelper.callQuerySystem(objArg, methodName, strUserName, strLanguage, strCountry, lUserId, lProfileId, conn);
         if(listData != null && !listData.isEmpty())
         {
             listDate = (List)((Vector)listData).elementAt(0);

             if(listDate != null && !listDate.isEmpty())
             {
                 //creates a row given measure data
                 objRow = new Object[2];
                 objRow = (Object[])((Vector)listDate).elementAt(0);                 
             }
         }
         return objRow;

     }

    public static Hashtable obtainCurveData(Connection conn, String strUserName, String strLanguage, String strCountry, long loUserId, long loProfileId, int intIdSecuencialElemento, Date dInitialDate) throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException
    {
         double[] dResult = null;
         Object[][] objArg = null, objQueryResult = null;
         Object[] objRow = null;
         List listData = null, listMeasures = null, listMeasuresDescription = null;
         Hashtable hmValues = new Hashtable();
         List aLMeasure = null, aLMeasurement = null;
         
         CenRqHeaderData bdiHeader = new CenRqHeaderData();
         CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();

         objArg = new Object[1][1];
         objArg[0][0] = "" + intIdSecuencialElemento;
         Hashtable htMeasures = new Hashtable();
         //call query to obtain all measurements codes
         listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_PADI_OBTAIN_MEASURE_LOAD_CURVE, strUserName, strLanguage, strCountry, loUserId, loProfileId, conn);
         if(listData != null && !listData.isEmpty())
         {
             listMeasures = (List)((Vector)listData).elementAt(0);
             if(listMeasures != null && !listMeasures.isEmpty())
             {
                 int INT_MEASURE_LIST_COUNT = listMeasures.size();
                 objQueryResult = new Object[INT_MEASURE_LIST_COUNT][2]; //measure code, measure description
                 for(int i = 0; i < INT_MEASURE_LIST_COUNT; i++)
                 {
                     //create row with measure data
                     objRow = new Object[2];
                     objRow = (Object[])((Vector)listMeasures).elementAt(i);
                     objQueryResult[i][0] = objRow[0];
                     objQueryResult[i][1] = objRow[1];
                 }

                 // Asigno los datos de la cabecera
                 bdiHeader.setConn(conn);
                 bdiHeader.setUser(new User(loUserId, strUserName));
                 bdiHeader.setLanguage(new Language(strLanguage));
                 bdiHeader.setProfile(new Profile(loProfileId));
                 bdiHeader.setCountry(new Country(strCountry));

                 // Preparamos el array con todas las medidas
                 aLMeasure = new ArrayList(htMeasures.size());

                 /*create an object that contains the columns's data of the second table*/
                 for(int i=0; i< objQueryResult.length; i++)
                 {
                     //create an object type of 'CenBdiMeasureReadingsRequestData'
                     measureData = new CenBdiMeasureReadingsRequestData();
                     measureData.initAll(); //initialize object
                     long loMeasureCode = Long.parseLong("" + objQueryResult[i][0]);
                     String stMeasureDescription = "" + objQueryResult[i][1];
                     //set measure code to object
                     measureData.setMeasureCode(loMeasureCode); //setting into object 'measureData',
                     Timestamp tsInicio = new Timestamp(dInitialDate.getTime());
                     Timestamp tsFin = AddOneDay(tsInicio);
                     tsInicio.setNanos(0);
                     tsFin.setNanos(0);
                     measureData.setIniDate(tsInicio);
                     measureData.setEndDate(tsFin);
                     //aLMeasure is ArrayList that initially was created without quantity of objects
                     aLMeasure.add(measureData); //adding object to dynamic arraylist       -- ojo mejorable

                     //put code as key and the object with the arrayList of measure just for the key(code)
                     hmValues.put("" + loMeasureCode, new CenOpePadiContainerMeasure());    // object container class of measure data
                 }
                 //call to 'CenBdiMeasureReadingsHelper' to obtain measurement values
                 aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, (ArrayList)aLMeasure);
                 //set measurements values into the same but second table
                 //check the measure values of the first table
                 int INTSIZE = aLMeasurement.size();
                 for(int intContMeasure = 0; intContMeasure < INTSIZE; intContMeasure++)
                 {
                     //get measurement values in object type of 'CenBdiMeasureReadingsValuesData'
                     CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData)aLMeasurement.get(intContMeasure);
                     long loMeasureCode = values.getMeasureCode();
                     String stMeasureDescription = values.getDescMeasure();
                     //get the values array of the container for this measure code
                     Object[][] objAux = ((CenOpePadiContainerMeasure)hmValues.get("" + loMeasureCode)).getMeasureValues();
                     int intHour = obtainHour(values.getMeasureDate());
                     objAux[intHour][1] = "" + values.getValue(); //row with values of measurements is replaced
                     CenOpePadiContainerMeasure containerMeasureAux = new CenOpePadiContainerMeasure();
                     containerMeasureAux.setMeasure(stMeasureDescription, objAux);//object measure description, array values
                     hmValues.put("" + loMeasureCode, containerMeasureAux);
                 }
             }
         }
         return hmValues;
    }

    private static Object[][] callQueriesIndispSection(Connection conn, String strUserName, String strLanguage, String strCountry, long loUserId, long loProfileId, int intIdSecuencialElemento, Date dInitialDate, Date dEndDate, String methodName) throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException
    {
        Object[][] objArg = null, objQueryResult = null;
        Object[] objRow = null;
        List listData = null, listValuesOfQuery = null;

        objArg = new Object[1][3];
        objArg[0][0] = DateConverse.dateToString(dInitialDate);
        objArg[0][1] = DateConverse.dateToString(dEndDate);
        objArg[0][2] = "" + intIdSecuencialElemento;

        listData = CenOpeQueryHelper.callQuerySystem(objArg, methodName, strUserName, strLanguage, strCountry, loUserId, loProfileId, conn);

        if(listData != null && !listData.isEmpty())
        {
            listValuesOfQuery = (List)((Vector)listData).elementAt(0);
            if(listValuesOfQuery != null && !listValuesOfQuery.isEmpty())
            {
                int INT_ELEMENT_COUNT = listValuesOfQuery.size();
                objQueryResult = new Object[INT_ELEMENT_COUNT][2];
                for(int i = 0; i < INT_ELEMENT_COUNT; i++)
                {
                    objRow = new Object[2];
                    objRow = (Object[])((Vector)listValuesOfQuery).elementAt(i);
                    objQueryResult[i] = objRow;
                }
            }
        }

        // no rows returned by the query
        if(objQueryResult == null)
            objQueryResult = new Object[0][2];

        Object[][] objResult = new Object[objQueryResult.length][2];

        for(int i = 0; i < objQueryResult.length; i++)
        {
            objResult[i][0] = new String("" + objQueryResult[i][0]);
            if(objQueryResult[i][1] != null)
                objResult[i][1] = new Double("" + objQueryResult[i][1]);
            else
                objResult[i][1] = new Double(0);
        }

        return objResult;
    }

    public static Object[][] obtainIndispEnergy(Connection conn, String strUserName, String strLanguage, String strCountry, long loUserId, long loProfileId, int intIdSecuencialElemento, Date dInitialDate) throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException
    {
        Date dEndDate = null, dIniMonth = null, dEndMonth = null, dIniYear = null, dEndYear = null;
        Object[][] intDays = null, intMonth = null, intYear = null, objResult = null;

        // obtain end date for indicated date
        dEndDate = calcEndDate(dInitialDate);
        dIniMonth = calcFirstDateOfMonth(dInitialDate);
        dIniYear = calcFirstDateOfYear(dInitialDate);

        // call queries for obtain the values for days, month and year, but the returned data is alike
        intDays = CenOpePaDiHelper.callQueriesIndispSection(conn, strUserName, strLanguage, strCountry, loUserId, loProfileId, intIdSecuencialElemento, dInitialDate, dEndDate, _CENOPE_MET_PADI_OBTAIN_ENER_INDISP_BY_NODES);
        intMonth = CenOpePaDiHelper.callQueriesIndispSection(conn, strUserName, strLanguage, strCountry, loUserId, loProfileId, intIdSecuencialElemento, dIniMonth, dEndDate, _CENOPE_MET_PADI_OBTAIN_ENER_INDISP_BY_NODES);
        intYear = CenOpePaDiHelper.callQueriesIndispSection(conn, strUserName, strLanguage, strCountry, loUserId, loProfileId, intIdSecuencialElemento, dIniYear, dEndDate, _CENOPE_MET_PADI_OBTAIN_ENER_INDISP_BY_NODES);

        objResult = new Object[intDays.length][4];

        for (int i = 0; i < intDays.length; i++)
        {
            // Indicador
            objResult[i][0] = intDays[i][0];
            // Días
            objResult[i][1] = intDays[i][1];
            // Mes
            objResult[i][2] = intMonth[i][1];
            // Año
            objResult[i][3] = intYear[i][1];
        }

        return objResult;

    }

    public static Object[][] obtainIndispNumber(Connection conn, String strUserName, String strLanguage, String strCountry, long loUserId, long loProfileId, int intIdSecuencialElemento, Date dInitialDate) throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException
    {
        Date dEndDate = null, dIniMonth = null, dEndMonth = null, dIniYear = null, dEndYear = null;
        Object[][] intDays = null, intMonth = null, intYear = null, objResult = null;

        // obtain end date for indicated date
        dEndDate = calcEndDate(dInitialDate);
        dIniMonth = calcFirstDateOfMonth(dInitialDate);
        dIniYear = calcFirstDateOfYear(dInitialDate);

        // call queries for obtain the values for days, month and year, but the returned data is alike
        intDays = CenOpePaDiHelper.callQueriesIndispSection(conn, strUserName, strLanguage, strCountry, loUserId, loProfileId, intIdSecuencialElemento, dInitialDate, dEndDate, _CENOPE_MET_NUM_INDISP_BETWEEN_DATE);
        intMonth = CenOpePaDiHelper.callQueriesIndispSection(conn, strUserName, strLanguage, strCountry, loUserId, loProfileId, intIdSecuencialElemento, dIniMonth, dEndDate, _CENOPE_MET_NUM_INDISP_BETWEEN_DATE);
        intYear = CenOpePaDiHelper.callQueriesIndispSection(conn, strUserName, strLanguage, strCountry, loUserId, loProfileId, intIdSecuencialElemento, dIniYear, dEndDate, _CENOPE_MET_NUM_INDISP_BETWEEN_DATE);

        objResult = new Object[intDays.length][4];

        for (int i = 0; i < intDays.length; i++)
        {
            // Indicador
            objResult[i][0] = intDays[i][0];
            // Días
            objResult[i][1] = intDays[i][1];
            // Mes
            objResult[i][2] = intMonth[i][1];
            // Año
            objResult[i][3] = intYear[i][1];
        }

        return objResult;

    }

    /*############################	methods privates		################################*/
    private static Date calcEndDate(Date dInitialDate)
    {
        Date dendDate = null;
        Timestamp tsInitial = new Timestamp(dInitialDate.getTime());
        dendDate = AddOneDay(tsInitial); // end date is the next day of current date

        return dendDate;
    }

    private static Timestamp AddOneDay(Timestamp ts)
    {
        Timestamp tsResult = null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(ts.getTime()));
        cal.add(Calendar.DATE ,1);
        tsResult = new Timestamp(cal.getTime().getTime());
        return tsResult;
    }

    // first date of reference month
    private static Date calcFirstDateOfMonth(Date dInitialDate)
    {
        Date dFirstDateOfMonth;

        Timestamp ts = new Timestamp(dInitialDate.getTime());
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(ts.getTime()));

        // From current day in the month, the first day of the month can be started to subtract:
        cal.set(Calendar.DAY_OF_MONTH, 1);
        dFirstDateOfMonth = cal.getTime();

        return dFirstDateOfMonth;
    }

    // first date of next month
    private static Date calcFirstDateNextMonth(Date dInitialDate)
    {
        Date dFirstDateOfMonth;

        Timestamp ts = new Timestamp(dInitialDate.getTime());
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(ts.getTime()));

        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        dFirstDateOfMonth = cal.getTime();

        return dFirstDateOfMonth;
    }

    // first date of year
    private static Date calcFirstDateOfYear(Date dInitialDate)
    {
        Date dFirstDateOfYear;

        Timestamp ts = new Timestamp(dInitialDate.getTime());
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(ts.getTime()));

        cal.set(Calendar.DAY_OF_MONTH, 1); // the reference firstday is january 1
        cal.set(Calendar.MONTH, 0); // there is 12 months; 0 is Jan, 1 is Feb, 2 is Mar, etc.
        dFirstDateOfYear = cal.getTime();

        return dFirstDateOfYear;
    }

    // first date of next year
    private static Date calcFirstDateNextYear(Date dInitialDate)
    {
        Date dFirstDateOfNextYear;

        Timestamp ts = new Timestamp(dInitialDate.getTime());
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(ts.getTime()));

        cal.set(Calendar.DAY_OF_MONTH, 1); // the reference firstday is january 1
        cal.set(Calendar.MONTH, 0); // there is 12 months; 0 is Jan, 1 is Feb, 2 is Mar, etc.
        // add one year to obtain the first date for the next year
        cal.add(java.util.Calendar.YEAR, 1);
        dFirstDateOfNextYear = cal.getTime();

        return dFirstDateOfNextYear;
    }

    // obtain hour from timestamp type
    private static int obtainHour(Timestamp ts)
    {
        int intHour = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(ts.getTime()));
        intHour = cal.get(Calendar.HOUR_OF_DAY);

        return intHour;
    }
    /*#########################	End methods privates	############################*/
}
