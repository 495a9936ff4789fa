package app.listeners;

import app.model.MediaResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Observer para refresco de comentarios despuées de añadir uno nuevo
 */
public final class CommentsRefreshObserver implements Observer {
	/**
	 * Instancia del observador del formulario de comentarios (parent)
	 */
	public final CommentSubmitObserver parent;
	
	/**
	 * Constructor del observador de refresco de comentarios
	 *
	 * @param parent Observador que ha submitido el comentario
	 */
	public CommentsRefreshObserver(CommentSubmitObserver parent) {
		// The parent supplies the comment list to scroll and the details context that owns the
		// adapter.
		this.parent = parent;
	}
	
	/**
	 * Se suscribe al Observable de comentarios paginados
	 *
	 * @param d the {@code SubscriptionHandle} of the sequence
	 */
	@Override
	public void onSubscribe(@NotNull Disposable d) {
	
	}
	
	/**
	 * Recibe la respuesta paginada con los comentarios del media
	 *
	 * @param o Response
	 */
	@Override
	public void onNext(Object o) {
		// The cast fails if the stream emits anything other than a MediaResponse.
		MediaResponse response = (MediaResponse) o;
		// Actualizamos el adapter con los comentarios recibidos
		parent.owner.detailsContext.presenter.commentsAdapter
				.setComments(response.getComments(), parent.owner.detailsContext.presenter.context, parent.owner.detailsContext.presenter.authManager, parent.owner.detailsContext.presenter.mediaRepository);
		
		// Mover el scroll hasta el último elemento de la lista
		parent.list.scrollToPosition(parent.list.getAdapter().getItemCount() - 1);
		
		// The scroll target is the adapter count minus one, which is -1 when there are no
		// comments.
		parent.owner.detailsContext.presenter.commentsAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Manejo del error
	 *
	 * @param e ThrowableExceptions
	 */
	@Override
	public void onError(Throwable e) {
	
	}
	
	
	/**
	 * Se completó el enviado de datos
	 */
	@Override
	public void onComplete() {
	
	}
}
