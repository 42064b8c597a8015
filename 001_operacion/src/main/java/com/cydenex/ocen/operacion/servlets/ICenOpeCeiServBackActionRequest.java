/*
 * Declares the request for a service action, carrying three simple fields: nom_serv, key and
 * flg_commit. The nested structure appends their definitions once in its constructor. Its getters
 * are read-only and index the inherited simpleDefinitions by the stored start offset plus each
 * field's position.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiServBackActionRequest extends Request, IValidable
{
    String getNomServ() throws InvalidRequest; 
    String getKey() throws InvalidRequest; 
    Boolean getFlgCommit() throws InvalidRequest; 
    

    class __CenOpeCeiServBackAction__ extends ExchangeStructure
    {
		private int nInitialSimpleDefinition;

		protected __CenOpeCeiServBackAction__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			// The order of these entries fixes the getter offsets: nom_serv is 0, key is 1 and
			// flg_commit is 2.
			ExchangeVariable simpleDefinitions[] = 
			{
				/* Identifiers for simple variables */
				new ExchangeVariable_String("nom_serv", "Nombre del servicio para el cual se registra la acción", true),
				new ExchangeVariable_String("key", "Clave en el servicio desatendido para acceder a las hashtables formada por Session + Usuario + Fecha Solicitud",true),
				new ExchangeVariable_Boolean("flg_commit","Indica si se debe realizar un commit en el servicio indicado para la key")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeCeiServBackAction__()
		{
			this("CenOpeCeiServBackAction", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public String getNomServ() throws InvalidRequest
		{
			// Example: with a start offset of 0, this reads index 0, nom_serv, and casts it to
			// String.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}



		/**
		 * Illegal type conversions will cause this get to fail
		 * @exception InvalidRequest
		 */
		public String getKey() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public Boolean getFlgCommit() throws InvalidRequest
		{
			// The Boolean cast matches the ExchangeVariable_Boolean definition at position 2.
			// Changing that definition's type could make this cast fail at runtime.
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
    }
}
