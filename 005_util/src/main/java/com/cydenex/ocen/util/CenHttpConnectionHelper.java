/*
 * Sends one HTTP request and returns the response either as a stream or as a whole string. The
 * public entry points all funnel into obtainDataFromHttpUrl, which opens the connection, lets
 * sendHttpRequest apply the method, content headers, optional Basic credentials and an optional
 * line-by-line body, and then hands back the response stream. inputStreamToString then drains that
 * stream into a String and closes it.
 */
package com.cydenex.ocen.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sun.misc.BASE64Encoder;

public class CenHttpConnectionHelper {

    private static final String _ACCEPT_CONTENT_TYPE = "Accept-Type";
    private static final String _REQUEST_CONTENT_TYPE = "Content-Type";
    private static final String _AUTHORIZATION = "Authorization";
    /**
     * Keeps its trailing space because the encoded credentials are appended straight after it to
     * form the Authorization value.
     */
    private static final String _TYPE_AUTHORIZATION = "Basic ";   


    /**
     * Building the URL here throws MalformedURLException, a subclass of IOException, so a bad
     * address comes out through the same throws clause as a network failure.
     */
    public static String obtainStringDataFromHttpUrl( String szUrl, List additionalDataLineList,
                                                      String szInputType, String szOutputType, String szRequestMethod,
                                                      Map hOptionalInterfaceData )
                                                      throws IOException {
                                                          
        return CenHttpConnectionHelper.obtainStringDataFromHttpUrl( new URL( szUrl ), additionalDataLineList,
                                                                    szInputType, szOutputType, szRequestMethod, hOptionalInterfaceData );
    }


    public static String obtainStringDataFromHttpUrl( URL objUrl, List additionalDataLineList,
                                                      String szInputType, String szOutputType, String szRequestMethod,
                                                      Map hOptionalInterfaceData )
                                                      throws IOException {

        // The whole response body is held in memory, and inputStreamToString closes the
        // connection's stream once it has read it.
        return inputStreamToString( obtainDataFromHttpUrl( objUrl, additionalDataLineList, szInputType,
                                                           szOutputType, szRequestMethod, hOptionalInterfaceData ) );
    }

    public static InputStream obtainInputStreamDataFromHttpUrl( String szUrl, List additionalDataLineList,
                                                                String szInputType, String szOutputType, String szRequestMethod,
                                                                Map hOptionalInterfaceData)
                                                                throws IOException {
        return CenHttpConnectionHelper.obtainInputStreamDataFromHttpUrl( new URL( szUrl ), additionalDataLineList,
                                                                         szInputType, szOutputType, szRequestMethod, hOptionalInterfaceData);
    }


    /**
     * Unlike the String variants, the caller receives the open response stream and must close it.
     */
    public static InputStream obtainInputStreamDataFromHttpUrl( URL objUrl, List additionalDataLineList,
                                                                String szInputType, String szOutputType, String szRequestMethod,
                                                                Map hOptionalInterfaceData )
                                                                throws IOException {

        return obtainDataFromHttpUrl( objUrl, additionalDataLineList, szInputType,
                                      szOutputType, szRequestMethod, hOptionalInterfaceData );
    }

    protected static InputStream obtainDataFromHttpUrl( URL objUrl, List additionalDataLineList,
                                                        String szInputType, String szOutputType, String szRequestMethod,
                                                        Map hOptionalInterfaceData )
                                                        throws IOException {

        HttpURLConnection objHttpConn = null;

        objHttpConn = ( HttpURLConnection ) objUrl.openConnection();
        // Caching is turned off so every call reaches the server rather than a cached copy.
        objHttpConn.setUseCaches( false );

        sendHttpRequest( objHttpConn, szRequestMethod, additionalDataLineList, szInputType, szOutputType,
                         hOptionalInterfaceData );

        // Calling getInputStream makes the connection if it has not been made and reads the
        // response; for an HTTP error status it throws IOException instead of returning the error
        // body.
        return objHttpConn.getInputStream();
    }


    /**
     * Everything that configures the request runs before getOutputStream, because
     * HttpURLConnection rejects method and header changes once it has connected.
     */
    protected static void sendHttpRequest( HttpURLConnection objHttpConn, String szRequestMethod,
                                           List additionalDataLineList, String szInputType, String szOutputType,
                                           Map hOptionalInterfaceData )
                                           throws IOException {

        PrintWriter pwRequest = null;
        if ( szRequestMethod != null ) {
            objHttpConn.setRequestMethod( szRequestMethod );
        }
        if ( szInputType != null ) {
            objHttpConn.setRequestProperty( _ACCEPT_CONTENT_TYPE, szInputType );
        }
        
        if ( szOutputType != null ) {
            objHttpConn.setRequestProperty( _REQUEST_CONTENT_TYPE, szOutputType );
        }
        
        // Basic authentication from the optional "userPass" entry
        if(hOptionalInterfaceData!=null && hOptionalInterfaceData.containsKey("userPass")) {
            BASE64Encoder enc = new sun.misc.BASE64Encoder(); 
            String userpassword = (String) hOptionalInterfaceData.get("userPass");
            // getBytes uses the platform default charset, and BASE64Encoder breaks long output
            // into lines, so the CR/LF characters are stripped to keep the header on a single
            // line.
            String encodedAuthorization = enc.encode( userpassword.getBytes() ).replaceAll( "[\\r\\n]", "" ); 
            objHttpConn.setRequestProperty( _AUTHORIZATION , _TYPE_AUTHORIZATION + encodedAuthorization);
         
        }
        
        
        // With a null or empty list no output stream is opened and nothing is sent here; the
        // request goes out when getInputStream is called later.
        if ( additionalDataLineList != null &&
             !additionalDataLineList.isEmpty() ) {

            objHttpConn.setDoOutput( true );
            objHttpConn.setDoInput( true );
            pwRequest = new PrintWriter( objHttpConn.getOutputStream() );

            for ( int indexLineaDato = 0 ; indexLineaDato < additionalDataLineList.size() ; indexLineaDato++ ) {
                // Each element is written through println, so every line is followed by the
                // platform line separator, the last one included.
                pwRequest.println( additionalDataLineList.get( indexLineaDato ) );
            }
            // Closing flushes the PrintWriter's buffer into the connection; without it part or all
            // of the body might never be sent.
            pwRequest.close();
        }
    }

    /**
     * Same steps as the overload above, minus the Basic authorization header.
     */
    protected static void sendHttpRequest( HttpURLConnection objHttpConn, String szRequestMethod,
                                           List additionalDataLineList, String szInputType, String szOutputType )
                                           throws IOException {

        PrintWriter pwRequest = null;

        if ( szRequestMethod != null ) {
            objHttpConn.setRequestMethod( szRequestMethod );
        }
        if ( szInputType != null ) {
            objHttpConn.setRequestProperty( _ACCEPT_CONTENT_TYPE, szInputType );
        }
        
        if ( szOutputType != null ) {
            objHttpConn.setRequestProperty( _REQUEST_CONTENT_TYPE, szOutputType );
        }

        if ( additionalDataLineList != null &&
             !additionalDataLineList.isEmpty() ) {

            objHttpConn.setDoOutput( true );
            objHttpConn.setDoInput( true );
            pwRequest = new PrintWriter( objHttpConn.getOutputStream() );

            for ( int indexLineaDato = 0 ; indexLineaDato < additionalDataLineList.size() ; indexLineaDato++ ) {
                pwRequest.println( additionalDataLineList.get( indexLineaDato ) );
            }
            pwRequest.close();
        }
    }

    /**
     * Reads with the platform default charset, so a response in another encoding may decode
     * wrongly.
     */
    public static String inputStreamToString( InputStream objInputStream )
    throws IOException {

        InputStreamReader rdInput = null;
        char[] cTempArray = null;
        char[] cTempBuffer = null;
        List lstCharArrays = null;
        int iCharsRead = 0;
        int iTotalChars = 0;
        int iArrayPtr = 0;
        int iNumArrays = 0;
        StringBuffer szReturnString = null;

        cTempBuffer = new char[2048];
        lstCharArrays = new ArrayList( 1000 );

        rdInput = new InputStreamReader( objInputStream );

        // Each read returns at most 2048 characters and returns -1 at end of stream, which ends
        // the loop.
        iCharsRead = rdInput.read( cTempBuffer );

        // Collect the chunks first so the final buffer can be sized exactly
        while ( iCharsRead > 0 ) {
            // Copies exactly the characters read, because cTempBuffer is reused and overwritten on
            // the next read.
            cTempArray = new char[iCharsRead];
            System.arraycopy( cTempBuffer, 0, cTempArray, 0, iCharsRead );
            lstCharArrays.add( cTempArray );
            iTotalChars += iCharsRead;
            iCharsRead = rdInput.read( cTempBuffer );
        }

        // With 5000 characters arriving as reads of 2048, 2048 and 904, iTotalChars is 5000 and
        // the buffer never has to grow while appending.
        szReturnString = new StringBuffer( iTotalChars );

        iNumArrays = lstCharArrays.size();
        for ( iArrayPtr = 0 ; iArrayPtr < iNumArrays ; iArrayPtr++ ) {
            szReturnString.append( ( char[] ) lstCharArrays.get( iArrayPtr ) );
        }
        // The stream is closed only after the loop finishes normally; if a read throws, the
        // exception propagates before this line.
        objInputStream.close();

        return szReturnString.toString();
    }

}
