package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystemServletAdapter;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.User;
import isf.servlets.gcqs.RequestQuerySystem;
import isf.servlets.gcqs.ResultQuerySystemDOMImp;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * <p>Query System Aysnchronous- servicio que trata de convertir un metodo sincrono en asincrono.</p>
 *
 * <p>Description: The servlet offers the way to execute a Query transaction asynchronously.  </p>
 *
 */
public class CenOpeQuerySystemNotAttended implements Service
{
    private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private static final int _ERROR_BUSSINES_CODE = -100;
    private static final int _INITIAL_SIZE = 10;

    /**
     * Hashtable for keep a state for each query system without attention. 0 no ready, 1 ready to attend.
     * Hash per each session
     */
    private static Hashtable hmQueriesState = new Hashtable(_INITIAL_SIZE);

    /**
     * Hash con resultados, con una clave (sessionID + User) por cada cliente
     */
    private static Hashtable hmQueries = new Hashtable(_INITIAL_SIZE);

    /**
     * execute(Request request)
     *
     * @param request Request
     * @return Result
     */
    public Result execute(Request request) throws BusinessRuleException,Exception
    {
       ResultQuerySystemDOMImp result = null;
       Integer intState = null;
       // The key is the session id joined to the user's string form. Both tables are static, so
       // every instance shares them, and one key holds at most one pending query.
       final String strKey = request.getSessionId() +request.getUser();
       final RequestQuerySystem rq = (RequestQuerySystem)request;

       Method method = rq.getMethod();
       User user = rq.getUser();
       Language language = rq.getLanguage();
       Country country = rq.getCountry();
       final ResourceBundle errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));



       String s1 = rq.getSessionId();
       String s2 = rq.getSessionAuthorityId();

       // An existing key at state 0 means the query is still running, so an empty result is
       // returned. State 1 returns the stored result, or throws the stored error, once and removes
       // both entries, so the next call starts a new query.
       if(hmQueriesState.containsKey(strKey)){
          intState = (Integer)hmQueriesState.get(strKey);
          if (intState.intValue() == 0){
             Vector vector1 = new Vector();
             Vector vector2 = new Vector();
             result = new ResultQuerySystemDOMImp(country, language, method, user, s1, s2, vector1, vector2);
          }else{
             Object stored = hmQueries.get(strKey);
             hmQueries.remove(strKey);
             hmQueriesState.remove(strKey);
             if (stored instanceof BusinessRuleException){
                throw (BusinessRuleException) stored;
             }
             result = (ResultQuerySystemDOMImp) stored;
          }
       }else{
          // A first call marks the key as running, starts the query in the background and answers
          // at once with empty result vectors.
          hmQueriesState.put(strKey,new Integer(0));
          Vector vector1 = new Vector();
          Vector vector2 = new Vector();
          result = new ResultQuerySystemDOMImp(country, language, method, user, s1, s2, vector1, vector2);
          // The thread runs the same RequestQuerySystem object received by this call. State and
          // result are stored when the adapter returns normally; an error is stored in place of the
          // result, so the next call reports it.
          class QSThread extends Thread{
             @Override
             public void run(){
                boolean booStored = false;
                BusinessRuleException error = null;
                try{
                   GcqsQuerySystemServletAdapter qsAdapter = new GcqsQuerySystemServletAdapter();
                   ResultQuerySystemDOMImp rs = (ResultQuerySystemDOMImp) qsAdapter.execute(rq);
                   hmQueriesState.put(strKey,new Integer(1));
                   hmQueries.put(strKey, rs);
                   booStored = true;
                }catch (SQLException e) {
                   String KEY = "ErrorWhileOperatingDatabase";
                   String MESSAGE = errorBundle.getString(KEY);
                   error = Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
                }catch (InvalidResult ir ) {
                   String KEY = "InvalidXMLFormat";
                   String MESSAGE = errorBundle.getString(KEY);
                   error = Exception_helper.convertToCenBusinessRuleException(ir, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
                }catch (GcqsQuerySystemException e) {
                   String KEY = "ErrorWhileExecutingMethod";
                   String MESSAGE = String_helper.format(errorBundle.getString(KEY), new Integer(0));
                   error = Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
                }catch (BusinessRuleException e){
                   error = e;
                }catch (Exception e){
                   error = new BusinessRuleException(e.getMessage(), _ERROR_BUSSINES_CODE);
                }finally{
                   if (error != null){
                      hmQueries.put(strKey, error);
                      hmQueriesState.put(strKey,new Integer(1));
                   }else if (!booStored){
                      hmQueriesState.remove(strKey);
                   }
                }
             }
          }
          Thread Qthread = new QSThread();
          Qthread.start();
       }
       return result;
    }
}
