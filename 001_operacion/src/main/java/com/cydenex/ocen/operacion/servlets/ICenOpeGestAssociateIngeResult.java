package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interface con la definicion de la estructura inicio y de los metodos set de los campos de las estructuras anidadas
 */
public interface ICenOpeGestAssociateIngeResult extends Result, IValidable
{
    /**
     * Escribe el valor en el field CenOpeIndispInstId
     * @param cenOpeIndispIngeId el id de la indisponibilidad de instalacion procesada
     * @throws InvalidResult si el resultado está congelado
     */
    void setCenOpeIndispInstId(long cenOpeIndispIngeId) throws InvalidResult;
    
    /**
     * Escribe el valor en el field CenOpeIndispInstOptimist
     * @param cenOpeIndispInstOptimist el optimistLock de la indisponibilidad de instalacion procesada
     * @throws InvalidResult si el resultado está congelado
     */
    void setCenOpeIndispInstOptimist(long cenOpeIndispInstOptimist) throws InvalidResult;
	
    /**
     * Interface con la definicion de la estructura anidada __CenOpeGestAssociateInge__ y de los metodos set de los campos de las estructuras anidadas
     */
    class __CenOpeGestAssociateInge__ extends ExchangeStructure {

        /**
         * Index de la primera posicion del array de definiciones simples,
         * donde se encuentra una definicion de un campo que forma parte de la estructura.
         */
        private int nInitialSimpleDefinition;

        /**
         * Contructor de la estructura.
         */
        protected __CenOpeGestAssociateInge__( String strName, boolean bRepeatable, boolean bMandatory ) {
            // The flags go to super as mandatory then repeatable, which is the reverse of this
            // constructor's parameter order.
            super( strName, bMandatory, bRepeatable );
            // The setters address CenOpeIndispInstId at offset 0 and CenOpeIndispInstOptimist at
            // offset 1, so this order must not change.
            ExchangeVariable[] simpleDefinitions= {  new ExchangeVariable_Long( "CenOpeIndispInstId", "Id de la indisponibilidad de instalacion", true ),
                    new ExchangeVariable_Long( "CenOpeIndispInstOptimist", "OptimistLock de la indisponibilidad de instalacion", true ),
            };
            nInitialSimpleDefinition= appendSimpleDefinitions( simpleDefinitions );
        }

        /**
         * Contructor por defecto.
         */
        public __CenOpeGestAssociateInge__() {
            this( "CenOpeGestAssociateInge", false, false );
            // The arranger is set only after the definitions exist, and only when the default
            // constructor is used.
            writeArranger( new StructureArrangerNudeImpl( this ) );
        }

        /**
         * Sets the value of the requested field from root structure.
         * @param cenOpeIndispInstId		del comentario de la request
         * @throws InvalidResult	deib ser lanzada esta excepcion cuando el resultado ya haya sido congelado.
         */
        public void setCenOpeIndispInstId( long cenOpeIndispInstId ) throws InvalidResult {
            // Every setter writes the value first and then calls updateSimpleStructure on the same
            // definition. A new setter should follow the same two steps in the same order.
            writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Long(cenOpeIndispInstId) );
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
        }
        
        /**
         * Sets the value of the requested field from root structure.
         * @param CenOpeIndispInstOptimist		del comentario de la request
         * @throws InvalidResult	deib ser lanzada esta excepcion cuando el resultado ya haya sido congelado.
         */
        public void setCenOpeIndispInstOptimist( long CenOpeIndispInstOptimist ) throws InvalidResult {
            // Offset 1 matches the second array entry. It is written and then updated, as the
            // other setter does.
            writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], new Long(CenOpeIndispInstOptimist) );
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
        }
        
        
    }

}
