package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interface con la definicion de la estructura inicio y de los metodos get de los campos de las estructuras anidadas
 */
public interface ICenOpeGestAssociateIngeRequest extends Request, IValidable {
	
	/**
	 * Returns the value of the requested field from root structure.
	 * @return	Data
	 * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
	 *                  		ninguna ocurrencia de la estructura y sea mandatoria.
	 */
	Data getData() throws InvalidRequest;
	
    /**
     * Interface con la definicion de la estructura anidada __CenOpeGestAssociateInge__ y de los metodos get de los campos de las estructuras anidadas
     */
    class __CenOpeGestAssociateInge__ extends ExchangeStructure {

        /**
         * Index de la primera posicion del array de definiciones complejas,
         * donde se encuentra una definicion de la siguiente estructura anidada.
         */
        private int nInitialComplexDefinition;

        /**
         * Contructor de la estructura.
         */
        protected __CenOpeGestAssociateInge__( String strName, boolean bRepeatable, boolean bMandatory ) {
            // The flags go to super as mandatory then repeatable, which is the reverse of this
            // constructor's own parameter order. Keep both positions as they are when editing
            // either signature.
            super( strName, bMandatory, bRepeatable );
            // Building the root also builds the nested Data template. Data's default constructor
            // installs Data's own arranger.
            ExchangeStructure[] complexDefinitions= { new Data() };
            // The returned start index is stored because getData addresses its entry as start plus
            // 0, not as an absolute position.
            nInitialComplexDefinition= appendComplexDefinitions( complexDefinitions );
        }

        /**
         * Contructor por defecto.
         */
        public __CenOpeGestAssociateInge__() {
            this( "CenOpeGestAssociateInge", false, false );
            // The arranger is installed only here, after every definition has been appended. An
            // instance built through the protected constructor alone gets none from this class.
            writeArranger( new StructureArrangerNudeImpl( this ) );
        }

        /**
         * Returns the value of the requested instance (an instance is repeated n times) from final structure.
         * @return	Data
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         */
        public Data getData() throws InvalidRequest {
            // Only instance 0 is read, so any further occurrences of Data are never reached
            // through this getter.
            return (Data) readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( 0 );
        }

    }

    /**
     * Interface con la definicion de la estructura anidada Data y de los metodos get de los campos de las estructuras anidadas
     */
    class Data extends ExchangeStructure {

        /**
         * Index de la primera posicion del array de definiciones simples,
         * donde se encuentra una definicion de un campo que forma parte de la estructura.
         */
        private int nInitialSimpleDefinition;

        /**
         * Contructor de la estructura.
         */
        protected Data( String strName, boolean bRepeatable, boolean bMandatory ) {
            super( strName, bMandatory, bRepeatable );
            // The position in this array fixes each field's offset: id_indisp_inst 0, optimistLock
            // 1, id_indisp_pot 2, origen 3, action 4. Reordering or inserting entries shifts the
            // offsets that every getter below hard-codes.
            ExchangeVariable[] simpleDefinitions= {  new ExchangeVariable_Long( "id_indisp_inst", "", true ),
                    
                    new ExchangeVariable_Long( "optimistLock", "", true ),
                    
                    new ExchangeVariable_Long( "id_indisp_pot", "", true ),
                    
                    new ExchangeVariable_String( "origen", "", true ),

				    new ExchangeVariable_String( "action", "", true ),

            };
            nInitialSimpleDefinition= appendSimpleDefinitions( simpleDefinitions );
        }

        /**
         * Contructor por defecto.
         */
        public Data() {
            this( "Data", false, false );
            writeArranger( new StructureArrangerNudeImpl( this ) );
        }

        /**
         * Returns the value of the requested field from ------ structure.
         * @return	long
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
		 * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
         */
        public long getIdIndispInst() throws InvalidRequest {
            // Here simpleDefinitions is the inherited field that appendSimpleDefinitions filled,
            // not the constructor's local array. The longValue() call throws NullPointerException
            // if the read yields null.
            return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], true )).longValue();
        }

        /**
         * Returns the value of the requested field from ------ structure.
         * @return	long
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
		 * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
         */
        public long getOptimistLock() throws InvalidRequest {
            return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], true )).longValue();
        }

        /**
         * Returns the value of the requested field from ------ structure.
         * @return	long
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
		 * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
         */
        public long getIdIndispPot() throws InvalidRequest {
            return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 2], true )).longValue();
        }

        /**
         * Returns the value of the requested field from ------ structure.
         * @return	String
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
		 * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
         */
        public String getOrigen() throws InvalidRequest {
            // Read with false, unlike the true passed by the long getters. There is no unboxing
            // here, so a null value reaches the caller unchanged.
            return (String) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 3], false );
        }

        /**
         * Offset 4 is the last entry of the array. It is read the same way as origen.
         */
        public String getAction() throws InvalidRequest {
            return (String) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 4], false );
        }

    }

}
