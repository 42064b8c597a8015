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
public interface ICenOpeGestIndInstChangeStateRequest extends Request, IValidable {
	
	/**
	 * Returns the value of the requested field from root structure.
	 * @return	IndInst
	 * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
	 *                  		ninguna ocurrencia de la estructura y sea mandatoria.
	 */
	IndInst getIndInst() throws InvalidRequest;
	
    /**
     * Interface con la definicion de la estructura anidada __CenOpeGestIndInstChangeState__ y de los metodos get de los campos de las estructuras anidadas
     */
    class __CenOpeGestIndInstChangeState__ extends ExchangeStructure {

        /**
         * Index de la primera posicion del array de definiciones complejas,
         * donde se encuentra una definicion de la siguiente estructura anidada.
         */
        private int nInitialComplexDefinition;

        /**
         * Contructor de la estructura.
         */
        protected __CenOpeGestIndInstChangeState__( String strName, boolean bRepeatable, boolean bMandatory ) {
            // The flags go to super as mandatory then repeatable, the reverse of this
            // constructor's parameter order.
            super( strName, bMandatory, bRepeatable );
            // IndInst is the single complex entry at start plus 0.
            ExchangeStructure[] complexDefinitions= { new IndInst() };
            nInitialComplexDefinition= appendComplexDefinitions( complexDefinitions );
        }

        /**
         * Contructor por defecto.
         */
        public __CenOpeGestIndInstChangeState__() {
            this( "CenOpeGestIndInstChangeState", false, false );
            writeArranger( new StructureArrangerNudeImpl( this ) );
        }

        /**
         * Returns the value of the requested instance (an instance is repeated n times) from final structure.
         * @return	IndInst
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         */
        public IndInst getIndInst() throws InvalidRequest {
            // Only instance 0 is returned, even though IndInst's default constructor passes true
            // in the repeatable position.
            return (IndInst) readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( 0 );
        }

    }

    /**
     * Interface con la definicion de la estructura anidada IndInst y de los metodos get de los campos de las estructuras anidadas
     */
    class IndInst extends ExchangeStructure {

        /**
         * Index de la primera posicion del array de definiciones simples,
         * donde se encuentra una definicion de un campo que forma parte de la estructura.
         */
        private int nInitialSimpleDefinition;

        /**
         * Contructor de la estructura.
         */
        protected IndInst( String strName, boolean bRepeatable, boolean bMandatory ) {
            // The same swapped flag order is passed to super here.
            super( strName, bMandatory, bRepeatable );
            // Offsets: id_ind_inst 0, new_cod_estado 1, optimist_lock 2, usuario 3, observaciones
            // 4. Observaciones is the only entry built with the two-argument constructor.
            ExchangeVariable[] simpleDefinitions= {  new ExchangeVariable_Long( "id_ind_inst", "Identificador de la indisponibilidad", true ),
                    
                    new ExchangeVariable_String( "new_cod_estado", "Nuevo estado asignado a la indisponibilidad", true ),
                    
                    new ExchangeVariable_Long( "optimist_lock", "OptimistLock de la indisponibilidad", true ),
                    
                    new ExchangeVariable_Long( "usuario", "Usuario seleccionado en la pantalla de cambion de estado", true ),
                    
                    new ExchangeVariable_String( "observaciones", "Observaciones del cambio de estado" ),
                    
            };
            nInitialSimpleDefinition= appendSimpleDefinitions( simpleDefinitions );
        }

        /**
         * Contructor por defecto.
         */
        public IndInst() {
            // The flags are true then false here, while every other structure in this file passes
            // false, false.
            this( "IndInst", true, false );
            writeArranger( new StructureArrangerNudeImpl( this ) );
        }

        /**
         * Returns the value of the requested field from ------ structure.
         * @return	long
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
         */
        public long getIdIndInst() throws InvalidRequest {
            // The longValue() call throws NullPointerException if the read yields null. The same
            // applies to getOptimistLock and getUsuario.
            return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], true )).longValue();
        }

        /**
         * Returns the value of the requested field from ------ structure.
         * @return	String
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
         */
        public String getNewCodEstado() throws InvalidRequest {
            // Read with false and returned without unboxing, so a null value reaches the caller.
            return (String) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false );
        }
        
        /**
         * Returns the value of the requested field from ------ structure.
         * @return	long
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
         */
        public long getOptimistLock() throws InvalidRequest {
            return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 2], true )).longValue();
        }
        
        /**
         * Returns the value of the requested field from ------ structure.
         * @return	long
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
         */
        public long getUsuario() throws InvalidRequest {
            // Offset 3 is usuario. It is read as a long, not a String.
            return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 3], true )).longValue();
        }
        
        /**
         * Returns the value of the requested field from ------ structure.
         * @return	String
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
         */
        public String getObservaciones() throws InvalidRequest {
            // Offset 4 is the last entry. It is read the same way as new_cod_estado.
            return (String) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 4], false );
        }
        
    }

}
